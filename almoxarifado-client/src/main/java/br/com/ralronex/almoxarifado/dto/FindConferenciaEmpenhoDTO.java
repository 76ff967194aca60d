/*
 * Lombok data holder carrying the filter that findMovimentacoes takes as its argument.
 */
package br.com.ralronex.almoxarifado.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class FindConferenciaEmpenhoDTO {
	private Long entidade, exercicio, numeroEmpenho;
	private LocalDate dataInicial, dataFinal;
}
