/*
 * Lombok data holder for each record that findBaixadosNoPeriodo and findIniciadosNoPeriodo return.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class ResponsavelContaBancariaAMDTO {
	private Long id, idContaBancaria;
	private String nome, cpf;
	private LocalDate dataInicio, dataBaixa;
}
