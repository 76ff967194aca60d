/*
 * Lombok data holder for each record that getEmpenhosLicitacoes returns.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.UUID;

import lombok.Data;

@Data
public class EmpenhoLicitacaoDTO {
	private Long numero;
	private LocalDate data;
	private UUID idLicitacao;
	private BigDecimal valor;
}
