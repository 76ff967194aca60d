package br.com.ralronex.contabilidade.client.dto;

import java.time.LocalDate;

import lombok.Data;

@Data
public class ResponsavelContaBancariaAMDTO {
    private Long id;
    private Long idContaBancaria;
    private String nome;
    private String cpf;
    private LocalDate dataInicio;
    private LocalDate dataBaixa;
}
