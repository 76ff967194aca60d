/*
 * Lombok holder that findRepasseInterferenciaDTO and findRepasses return; all-args order is
 * entidadeDestinoOrigem, valor.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RepasseInterferenciaDTO {
	private Long entidadeDestinoOrigem;
	private BigDecimal valor;
}
