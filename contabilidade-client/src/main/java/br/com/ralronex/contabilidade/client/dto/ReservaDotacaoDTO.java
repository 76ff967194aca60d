/*
 * Extends ReservaDotacaoIntegracaoDTO with id, entidade, exercicio, dataAnulacao and saldo; equals
 * and hashCode include the inherited fields too.
 */
package br.com.ralronex.contabilidade.client.dto;

import br.com.ralronex.contabilidade.dto.ReservaDotacaoIntegracaoDTO;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.*;

@Data
@EqualsAndHashCode(callSuper = true)
public class ReservaDotacaoDTO extends ReservaDotacaoIntegracaoDTO {
	private Long id, entidade, exercicio;
	private LocalDate dataAnulacao;
	private BigDecimal saldo;
}
