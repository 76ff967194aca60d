/*
 * Lombok data holder for each record that findDiarioContabilidadeAM returns; abertura and
 * encerramento are nullable Booleans.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class MovimentoContabilAMDTO {
	private Long id, sequence, entidade, exercicio;
	private LocalDate data;
	private String conta;
	private BigDecimal valor;
	private Boolean abertura, encerramento;
}
