package br.com.ralronex.contabilidade.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A map key: its one text form, idDespesa:exercicio, is written by toString() and read by valueOf().
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrcamentariaKey {
    private Long idDespesa;
    private Long exercicio;

    public static OrcamentariaKey valueOf(String text) {
        String[] parts = text.split(":");
        return new OrcamentariaKey(Long.valueOf(parts[0]), Long.valueOf(parts[1]));
    }

    @Override
    public String toString() {
        return idDespesa + ":" + exercicio;
    }
}
