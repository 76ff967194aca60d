/*
 * Lombok data holder that saldoEmpenhoPorLicitacao returns; all-args order is idLicitacao, saldo.
 */
package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.util.UUID;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EmpenhoPorLicitacaoDTO {
	private UUID idLicitacao;
	private BigDecimal saldo;
}
