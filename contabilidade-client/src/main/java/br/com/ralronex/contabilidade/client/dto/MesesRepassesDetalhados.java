/*
 * Lombok holder that findMesesRepassesDetalhados returns; all-args order is mes, valor.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MesesRepassesDetalhados {
	private Long mes;
	private BigDecimal valor;
}
