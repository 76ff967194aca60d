/*
 * Single-value Lombok holder that getTotal and getTotalFundeb return.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EmpenhoTotalDTO {
	private BigDecimal total;
}
