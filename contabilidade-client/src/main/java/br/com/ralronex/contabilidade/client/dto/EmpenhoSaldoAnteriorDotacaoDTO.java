/*
 * Lombok data holder for each record that findAllSaldoAnteriorDotacaoByDate returns.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class EmpenhoSaldoAnteriorDotacaoDTO {
	private Long numero, idDotacao;
	private BigDecimal valor, saldoAnterior;
}
