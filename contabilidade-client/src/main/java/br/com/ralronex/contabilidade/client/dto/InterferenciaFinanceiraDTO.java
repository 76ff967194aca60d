/*
 * Lombok data holder for each record that InterferenciaFinanceiraFeignClient.findAllByDate
 * returns.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class InterferenciaFinanceiraDTO {
	private Long id, entidade, exercicio;
	private LocalDate data;
	private Long tipoInterferencia, entidadeDestinoOrigem;
	private String extraOrcamentario;
	private BigDecimal valor;
}
