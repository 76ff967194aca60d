package br.com.ralronex.contabilidade.client.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class ContaBancariaDTO {
    private Long id;
    private Long entidade;
    private String numero;
    private LocalDate dataCadastro;
    private LocalDate dataAtualizacao;
    private LocalDate dataDesativacao;
    private LocalDate dataReativacao;
}
