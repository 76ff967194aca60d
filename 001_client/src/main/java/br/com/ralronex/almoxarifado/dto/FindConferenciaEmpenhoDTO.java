package br.com.ralronex.almoxarifado.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class FindConferenciaEmpenhoDTO {
    private Long entidade;
    private Long exercicio;
    private Long numeroEmpenho;
    private LocalDate dataInicial;
    private LocalDate dataFinal;
}
