/*
 * Lombok data holder for each record that findAnexosPrestacaoContas returns.
 */
package br.com.ralronex.contabilidade.client.dto;

import lombok.Data;

@Data
public class AnexoDocumentoDiariaDTO {
	private Long id, idEmpenho;
	private String nome;
}
