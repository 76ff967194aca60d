package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.UUID;

import lombok.Data;

@Data
public class EmpenhoDTO {
    private Long id;
    private Long entidade;
    private Long exercicio;
    private Long numero;
    private LocalDate data;
    private String fornecedor;
    private Long idDotacao;
    private Long idDespesa;
    private String fonteSTNCodigo;
    private UUID idLicitacao;
    private String convenio;
    private String tipoConvenio;
    private BigDecimal valor;
    private BigDecimal saldo;
}
