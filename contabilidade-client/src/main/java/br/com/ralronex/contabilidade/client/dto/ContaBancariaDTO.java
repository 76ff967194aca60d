/*
 * Lombok data holder that the ContaBancariaFeignClient date lookups return, one record per conta.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class ContaBancariaDTO {
	private Long id, entidade;
	private String numero;
	private LocalDate dataCadastro, dataAtualizacao, dataDesativacao, dataReativacao;
}
