package br.com.ralronex.contabilidade.client.dto;

import lombok.*;

/**
 * A map key with one text form, idDespesa:exercicio: toString() writes it, valueOf() reads it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrcamentariaKey {
	private Long idDespesa, exercicio;

	public static OrcamentariaKey valueOf(String text) {
		String[] parts = text.split(":");
		return new OrcamentariaKey(Long.valueOf(parts[0]), Long.valueOf(parts[1]));
	}

	@Override
	public String toString() {
		return idDespesa + ":" + exercicio;
	}
}
