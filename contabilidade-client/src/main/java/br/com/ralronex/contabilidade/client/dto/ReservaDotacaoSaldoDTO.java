/*
 * Lombok holder for findReservaDotacaoWithSaldoReservadoDisponivel; all-args order is id, valor,
 * saldoReservadoDisponivel.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReservaDotacaoSaldoDTO {
	private Long id;
	private BigDecimal valor, saldoReservadoDisponivel;
}
