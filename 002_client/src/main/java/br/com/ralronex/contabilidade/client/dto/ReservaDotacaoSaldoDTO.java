package br.com.ralronex.contabilidade.client.dto;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReservaDotacaoSaldoDTO {
    private Long id;
    private BigDecimal valor;
    private BigDecimal saldoReservadoDisponivel;
}
