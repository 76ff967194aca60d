package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class EmpenhoSaldoAnteriorDotacaoDTO {
    private Long numero;
    private Long idDotacao;
    private BigDecimal valor;
    private BigDecimal saldoAnterior;
}
