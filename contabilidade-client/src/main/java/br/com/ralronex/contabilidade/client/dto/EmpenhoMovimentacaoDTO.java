/*
 * Lombok data holder for each record that getMovimentacoesByIdEmpenho and
 * getAllMovimentacoesContabilizadas return.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class EmpenhoMovimentacaoDTO {
	private Long id, idEmpenho;
	private LocalDate data;
	private String tipo;
	private BigDecimal valor;
	private Boolean contabilizado;
}
