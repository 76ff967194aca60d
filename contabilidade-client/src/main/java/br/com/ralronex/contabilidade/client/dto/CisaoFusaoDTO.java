/*
 * Lombok data holder for each record that CisaoFusaoFeignClient.findAm returns.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class CisaoFusaoDTO {
	private Long id, entidade, exercicio;
	private LocalDate data;
	private String tipo;
}
