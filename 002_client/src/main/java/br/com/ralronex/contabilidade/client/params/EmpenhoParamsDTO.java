package br.com.ralronex.contabilidade.client.params;

import java.time.LocalDate;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Goes out through @SpringQueryMap, which writes the dates with toString(): ISO yyyy-MM-dd.
 */
@Data
public class EmpenhoParamsDTO {
    private Long entidade;
    private Long exercicio;
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE)
    private LocalDate dataInicial;
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE)
    private LocalDate dataFinal;
}
