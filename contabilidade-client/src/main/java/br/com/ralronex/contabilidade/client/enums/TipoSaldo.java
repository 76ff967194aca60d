/*
 * Selects which balance getSaldoByTipo computes: A_LIQUIDAR or A_PAGAR.
 */
package br.com.ralronex.contabilidade.client.enums;

public enum TipoSaldo {
	A_LIQUIDAR,
	A_PAGAR
}
