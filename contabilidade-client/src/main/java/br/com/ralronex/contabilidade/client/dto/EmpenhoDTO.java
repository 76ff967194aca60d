/*
 * Lombok data holder for each empenho that the EmpenhoFeignClient lookups return; idLicitacao is a
 * UUID while the other ids are Long.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.UUID;

import lombok.Data;

@Data
public class EmpenhoDTO {
	private Long id, entidade, exercicio, numero;
	private LocalDate data;
	private String fornecedor;
	private Long idDotacao, idDespesa;
	private String fonteSTNCodigo;
	private UUID idLicitacao;
	private String convenio, tipoConvenio;
	private BigDecimal valor, saldo;
}
