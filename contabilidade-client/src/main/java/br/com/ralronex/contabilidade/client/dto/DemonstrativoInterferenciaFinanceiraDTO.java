/*
 * Lombok data holder; its all-args constructor takes entidade, entidadeDestinoOrigem,
 * extraOrcamentario, data, valor in that order.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DemonstrativoInterferenciaFinanceiraDTO {
	private Long entidade, entidadeDestinoOrigem;
	private String extraOrcamentario;
	private LocalDate data;
	private BigDecimal valor;
}
