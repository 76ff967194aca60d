package br.com.ralronex.contabilidade.client.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class CisaoFusaoDTO {
    private Long id;
    private Long entidade;
    private Long exercicio;
    private LocalDate data;
    private String tipo;
}
