/*
 * Lombok holder of the filter that several EmpenhoFeignClient queries take.
 */
package br.com.ralronex.contabilidade.client.params;

import java.time.LocalDate;

import lombok.Data;

@Data
public class EmpenhoParamsDTO {
	private Long entidade, exercicio;
	private LocalDate dataInicial, dataFinal;
}
