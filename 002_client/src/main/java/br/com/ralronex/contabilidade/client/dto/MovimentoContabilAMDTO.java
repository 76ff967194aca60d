package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@Data
public class MovimentoContabilAMDTO {
    private Long id;
    private Long sequence;
    private Long entidade;
    private Long exercicio;
    private LocalDate data;
    private String conta;
    private BigDecimal valor;
    private Boolean abertura;
    private Boolean encerramento;
}
