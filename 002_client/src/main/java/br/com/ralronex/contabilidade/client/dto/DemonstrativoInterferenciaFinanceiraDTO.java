package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DemonstrativoInterferenciaFinanceiraDTO {
    private Long entidade;
    private Long entidadeDestinoOrigem;
    private String extraOrcamentario;
    private LocalDate data;
    private BigDecimal valor;
}
