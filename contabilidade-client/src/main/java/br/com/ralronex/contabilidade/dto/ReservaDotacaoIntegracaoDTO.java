/*
 * Lombok holder of the fields a client sends to create a reserva; ReservaDotacaoDTO extends it
 * with the stored fields.
 */
package br.com.ralronex.contabilidade.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class ReservaDotacaoIntegracaoDTO {
	private Long idDotacao, idFonteRecurso;
	private LocalDate data;
	private BigDecimal valor;
	private Long codigoOrigemIntegracao;
	private String idOrigemIntegracao;
	private Long idReservaOrigem;
}
