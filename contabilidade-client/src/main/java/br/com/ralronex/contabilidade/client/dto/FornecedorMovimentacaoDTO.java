/*
 * Lombok holder paged by findAllFornecedoresByRsqlWithMovimento; all-args order is fornecedor,
 * valor.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FornecedorMovimentacaoDTO {
	private String fornecedor;
	private BigDecimal valor;
}
