/*
 * Lombok data holder for each record that getEmpenhosWithConvenioTipoSit returns.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class EmpenhoConvenioSitDTO {
	private Long numero;
	private LocalDate data;
	private String convenio;
	private BigDecimal valor;
}
