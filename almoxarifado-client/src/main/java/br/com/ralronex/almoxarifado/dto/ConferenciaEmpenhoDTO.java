/*
 * Lombok data holder for each record that EmpenhoClient.findMovimentacoes returns.
 */
package br.com.ralronex.almoxarifado.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class ConferenciaEmpenhoDTO {
	private Long id, entidade, exercicio, numeroEmpenho;
	private LocalDate data;
	private String descricao;
	private BigDecimal valor;
}
