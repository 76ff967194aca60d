/*
 * Boots StubApplication on a free port, points eureka-host at it, and checks each Feign client
 * call against what the stub computes from its in-memory records. STUB is static, so the stub
 * starts once when the class loads, before the Spring test context resolves its properties. All
 * tests share that one store, and the stub mutates it: reservas are added, removed and annulled,
 * and records get saldo or sequence written into them, so the changes persist from test to test.
 * The helpers build filters and reservas and compare ids in order.
 */
package br.com.ralronex.example;

import br.com.ralronex.almoxarifado.client.EmpenhoClient;
import br.com.ralronex.almoxarifado.dto.FindConferenciaEmpenhoDTO;
import br.com.ralronex.contabilidade.client.*;
import br.com.ralronex.contabilidade.client.dto.OrcamentariaKey;
import br.com.ralronex.contabilidade.client.enums.TipoSaldo;
import br.com.ralronex.contabilidade.client.params.EmpenhoParamsDTO;
import br.com.ralronex.contabilidade.dto.ReservaDotacaoIntegracaoDTO;
import br.com.ralronex.stubs.StubApplication;

import feign.FeignException;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.*;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.domain.*;
import org.springframework.test.context.*;

import static org.assertj.core.api.Assertions.*;

@SpringBootTest(classes = ExampleApplication.class)
class ClientsTest {

	/**
	 * Started in a static initializer so it is already listening when eurekaHost reads its port;
	 * port 0 lets the OS pick a free one, published as local.server.port.
	 */
	static final ConfigurableApplicationContext STUB = new SpringApplicationBuilder(StubApplication.class).run("--server.port=0");
	/**
	 * The first half of 2024; the stub's date checks include both ends.
	 */
	static final LocalDate INICIO = LocalDate.of(2024, 1, 1), FIM = LocalDate.of(2024, 6, 30);

	@Autowired EmpenhoClient almoxarifado;
	@Autowired CisaoFusaoFeignClient cisoesFusoes;
	@Autowired ContaBancariaFeignClient contas;
	@Autowired DiariaPrestacaoContaFeignClient diarias;
	@Autowired DiarioContabilidadeFeignClient diario;
	@Autowired EmpenhoFeignClient empenhos;
	@Autowired EmpenhoPortalFeignClient portal;
	@Autowired InterferenciaFinanceiraFeignClient interferencias;
	@Autowired ReservaDotacaoFeignClient reservas;
	@Autowired ResponsavelContaBancariaFeignClient responsaveis;

	@DynamicPropertySource
	static void eurekaHost(DynamicPropertyRegistry registry) {
		// Overrides eureka-host before the context starts, so every client call goes to the stub
		// rather than the configured host.
		registry.add("eureka-host", () -> "http://localhost:" + STUB.getEnvironment().getProperty("local.server.port"));
	}

	/**
	 * Asserts the records' id properties equal ids in exactly that order; with no ids it asserts
	 * an empty list, as cabecalhosRestringemAsReservas uses it.
	 */
	static void ids(List<?> records, Long... ids) {
		assertThat(records).extracting("id").containsExactly((Object[]) ids);
	}

	static void notFound(ThrowingCallable call) {
		// Feign turns an HTTP 404 reply into FeignException.NotFound; the stub sends 404 when a
		// lookup finds nothing.
		assertThatThrownBy(call).isInstanceOf(FeignException.NotFound.class);
	}

	/**
	 * BigDecimal.valueOf(long) has scale 0, and BigDecimal equality compares scale, so 1000.00
	 * would not equal valor(1000).
	 */
	static BigDecimal valor(long valor) {
		return BigDecimal.valueOf(valor);
	}

	/**
	 * Entidade and exercicio may be null: fornecedoresComMovimento passes nulls and the path
	 * arguments fill them in.
	 */
	static EmpenhoParamsDTO params(Long entidade, Long exercicio) {
		EmpenhoParamsDTO params = new EmpenhoParamsDTO();
		params.setEntidade(entidade);
		params.setExercicio(exercicio);
		params.setDataInicial(INICIO);
		params.setDataFinal(FIM);
		return params;
	}

	/**
	 * Dotacao 9 keeps these new reservas out of the dotacao 1 lookups in encontraReservas and
	 * cabecalhosRestringemAsReservas, which read the same shared list.
	 */
	static ReservaDotacaoIntegracaoDTO reserva(long valor, Long idReservaOrigem) {
		ReservaDotacaoIntegracaoDTO reserva = new ReservaDotacaoIntegracaoDTO();
		reserva.setIdDotacao(9L);
		reserva.setIdFonteRecurso(2L);
		reserva.setValor(valor(valor));
		reserva.setIdReservaOrigem(idReservaOrigem);
		return reserva;
	}

	@Test
	void conferenciaDoAlmoxarifado() {
		FindConferenciaEmpenhoDTO filtro = new FindConferenciaEmpenhoDTO();
		filtro.setEntidade(1L);
		filtro.setExercicio(2024L);
		filtro.setDataInicial(INICIO);
		filtro.setDataFinal(FIM);
		ids(almoxarifado.findMovimentacoes(filtro), 1L, 2L);
		// Adding numeroEmpenho 11 narrows the same filter from ids 1 and 2 to id 2 alone.
		filtro.setNumeroEmpenho(11L);
		ids(almoxarifado.findMovimentacoes(filtro), 2L);
	}

	@Test
	void cisoesFusoes() {
		ids(cisoesFusoes.findAm(1L, 2024L, INICIO, FIM), 1L, 2L);
	}

	@Test
	void contasBancariasPorEvento() {
		// Each lookup tests a different date field of the conta, so one entidade and range give
		// different sets.
		ids(contas.findAllContasBancariasByDataDesativacao(1L, INICIO, FIM), 1L, 2L);
		ids(contas.findAllContasBancariasByDataReativacao(1L, INICIO, FIM), 2L);
		ids(contas.findAllContasBancariasByDataCadastro(1L, INICIO, FIM), 2L);
		ids(contas.findAllContasBancariasByDataAtualizacao(1L, INICIO, FIM), 1L);
	}

	@Test
	void anexosDaPrestacaoDeContas() {
		ids(diarias.findAnexosPrestacaoContas(1L), 1L, 2L);
	}

	@Test
	void diarioContabil() {
		// false, false matches only records whose abertura and encerramento are false, not null.
		// Matches are sorted by data and numbered from sequenceInicial, so id 2 sorts first and
		// gets 100, id 1 gets 101.
		assertThat(diario.findDiarioContabilidadeAM(1L, 2024L, INICIO, FIM, false, false, 100L)).extracting("id", "sequence")
				.containsExactly(tuple(2L, 100L), tuple(1L, 101L));
	}

	@Test
	void empenhosDoPeriodo() {
		ids(empenhos.findAllEmpenhosByDate(1L, 2024L, INICIO, FIM, ""), 1L, 2L, 3L);
		// With fields numero,valor only those keys survive before mapping back, so id and
		// fornecedor come back null.
		assertThat(empenhos.findAllEmpenhosByDate(1L, 2024L, INICIO, FIM, "numero,valor").get(0)).extracting("id", "numero", "fornecedor")
				.containsExactly(null, 10L, null);
	}

	@Test
	void empenhosComMovimentoPaginadosETotal() {
		// Sort.by is ascending, so page 1 of size 1 holds the higher-valor of the two matching
		// empenhos, id 1; totalElements still counts both.
		var page = empenhos.findAllWithMovimento(null, PageRequest.of(1, 1, Sort.by("valor")), params(1L, 2024L));
		ids(page.getContent(), 1L);
		assertThat(page.getTotalElements()).isEqualTo(2);
		// Sums valor over the empenhos whose fornecedor is ACME and that have a movimentacao in
		// the range: 1000.
		assertThat(empenhos.getTotal("fornecedor==ACME", params(1L, 2024L)).getTotal()).isEqualTo(valor(1000));
	}

	@Test
	void totalFundeb() {
		// Only empenhos whose fonteSTNCodigo is 540 count, summing to 1300.
		assertThat(empenhos.getTotalFundeb(1L, 2024L, Set.of("540")).getTotal()).isEqualTo(valor(1300));
	}

	@Test
	void empenhoPorNumero() {
		// A null exercicioEmpenho falls back to idExercicio 2024 and finds id 1; passing 2023
		// finds number 10 of that year, id 4.
		ids(List.of(empenhos.findByNumeroEmpenho(1L, 2024L, 10L, null), empenhos.findByNumeroEmpenho(1L, 2024L, 10L, 2023L)), 1L, 4L);
	}

	@Test
	void movimentacoesDoEmpenho() {
		ids(empenhos.getMovimentacoesByIdEmpenho(1L), 1L, 2L);
		// Only movimentacoes flagged contabilizado remain, so 1 of the 2.
		ids(empenhos.getAllMovimentacoesContabilizadas(1L), 1L);
	}

	@Test
	void fornecedoresComMovimento() {
		// Results are one summed valor per fornecedor, in the order each fornecedor first appears,
		// since this PageRequest has no sort.
		assertThat(empenhos.findAllFornecedoresByRsqlWithMovimento(1L, 2024L, null, PageRequest.of(0, 9), params(null, null)).getContent())
				.extracting("valor").containsExactly(valor(1000), valor(500));
	}

	@Test
	void saldoAnteriorDaDotacao() {
		// Each saldoAnterior is its dotacao's amount less the valor of empenhos on that dotacao
		// dated strictly earlier, whatever their entidade or exercicio.
		assertThat(empenhos.findAllSaldoAnteriorDotacaoByDate(1L, 2024L, INICIO, FIM)).extracting("saldoAnterior")
				.containsExactly(valor(5000), valor(4000), valor(2000));
	}

	@Test
	void saldosSemFiltrarExercicio() {
		// exercicio is null, so only entidade and the search filter; empenhos whose valor less
		// PAGAMENTO and ANULACAO is not positive are dropped before paging by id.
		assertThat(empenhos.findAllSaldosSemFiltrarExercicio("fornecedor==ACME", PageRequest.of(0, 9, Sort.by("id")), params(1L, null))
				.getContent()).extracting("saldo").containsExactly(valor(600), valor(300), valor(500));
	}

	@Test
	void saldoPorTipo() {
		// Exercicio comes before entidade here. A_LIQUIDAR is valor less ANULACAO and LIQUIDACAO;
		// A_PAGAR is LIQUIDACAO less PAGAMENTO. Keys are empenho numbers as strings, and a zero
		// balance is still listed, as for 12.
		assertThat(empenhos.getSaldoByTipo(2024L, 1L, TipoSaldo.A_LIQUIDAR)).isEqualTo(Map.of("10", valor(400), "11", valor(400), "12", valor(0)));
		assertThat(empenhos.getSaldoByTipo(2024L, 1L, TipoSaldo.A_PAGAR)).isEqualTo(Map.of("10", valor(200), "11", valor(0), "12", valor(300)));
	}

	@Test
	void totalPagoPorDespesa() {
		// No exercicio filter applies, so despesa 7 yields one PAGAMENTO total per exercicio; the
		// keys compare by both fields through Lombok equals.
		assertThat(empenhos.getTotalPagoExercicioEntidade(1L, List.of(7L)))
				.isEqualTo(Map.of(new OrcamentariaKey(7L, 2024L), valor(400), new OrcamentariaKey(7L, 2023L), valor(300)));
	}

	@Test
	void saldoPorLicitacao() {
		// Sums valor less ANULACAO over every empenho with this idLicitacao, across all entidades
		// and exercicios.
		assertThat(empenhos.saldoEmpenhoPorLicitacao(UUID.fromString("11111111-1111-1111-1111-111111111111")).getSaldo()).isEqualTo(valor(1400));
	}

	@Test
	void empenhosComConvenioTipoSit() {
		// Only empenhos in the range whose tipoConvenio is SIT are listed.
		assertThat(empenhos.getEmpenhosWithConvenioTipoSit(1L, 2024L, INICIO, FIM)).extracting("numero").containsExactly(10L, 11L);
	}

	@Test
	void empenhosComLicitacao() {
		assertThat(empenhos.getEmpenhosLicitacoes(1L, 2024L, INICIO, FIM)).extracting("numero").containsExactly(10L, 11L);
	}

	@Test
	void relatorioDoPortal() {
		// The third argument is the empenho id, not its number; liquidado and pago sum its
		// LIQUIDACAO and PAGAMENTO movimentacoes.
		assertThat(portal.findEmpenhoReport(1L, 2024L, 1L)).extracting("numero", "liquidado", "pago").containsExactly(10L, valor(600), valor(400));
	}

	@Test
	void empenhoDesconhecidoNaoEncontrado() {
		// Number 99 matches nothing, and id 4 belongs to exercicio 2023, as empenhoPorNumero
		// shows, so the 2024 lookup is 404 too.
		notFound(() -> empenhos.findByNumeroEmpenho(1L, 2024L, 99L, null));
		notFound(() -> portal.findEmpenhoReport(1L, 2024L, 4L));
	}

	@Test
	void interferenciasDoPeriodo() {
		ids(interferencias.findAllByDate(1L, 2024L, INICIO, FIM), 1L, 2L, 3L);
	}

	@Test
	void demonstrativoDeInterferencias() {
		// entidades is a comma list; rows are grouped by entidade, entidadeDestinoOrigem and
		// extraOrcamentario and summed per group, in first-seen order.
		assertThat(interferencias.findDemonstrativoByEntidadesAndDataBetween("1,2", INICIO, FIM)).extracting("valor")
				.containsExactly(valor(300), valor(50), valor(70));
	}

	@Test
	void detalheDeInterferencias() {
		// Here rows are not grouped: each interferencia with extraOrcamentario N and destination 5
		// keeps its own valor.
		assertThat(interferencias.findDetalheByExtraOrcamentarioAndEntidadesAndDataBetween("N", "1,2", 5L, INICIO, FIM)).extracting("valor")
				.containsExactly(valor(100), valor(200), valor(70));
	}

	@Test
	void repasses() {
		// Tipo 1 interferencias in the range, totalled per entidadeDestinoOrigem.
		assertThat(interferencias.findRepasseInterferenciaDTO(1L, 2024L, 1L, INICIO, FIM)).extracting("valor")
				.containsExactly(valor(300), valor(50));
	}

	@Test
	void repassesIngressos() {
		// The range is months 1 to 6 of the data, and idOrgao "5" keeps destination 5 only; an
		// empty idOrgao keeps every destination.
		assertThat(interferencias.findRepasses(1L, 2024L, "5", 1L, 1L, 6L)).extracting("valor").containsExactly(valor(300));
	}

	@Test
	void mesesDosRepasses() {
		// One total per month for destination 5. Since months 1 to 6 total 300 in
		// repassesIngressos, the 1000 month must lie after June.
		assertThat(interferencias.findMesesRepassesDetalhados(1L, 2024L, 1L, 5L)).extracting("valor")
				.containsExactly(valor(300), valor(1000));
	}

	@Test
	void criaReservas() {
		// Without headers, entidade and exercicio stay null; the new id is the highest existing id
		// plus 1.
		assertThat(reservas.createReservaDotacao(reserva(10, null)).getId()).isNotNull();
		assertThat(reservas.createReservaDotacao(reserva(20, null), "1", "2024").getEntidade()).isEqualTo(1L);
		assertThat(reservas.createFromReservaDotacaoWithoutOrigem(reserva(30, null), "1", "2024").getExercicio()).isEqualTo(2024L);
		reservas.createFromReservaDotacaoOrigem(reserva(40, 5L), "1", "2024");
		reservas.createFromReservaDotacaoOrigem(reserva(50, 5L));
		// Reserva 5's saldo is its valor less live reservas drawn on it: after drawing 40 and 50
		// it is 10, so 100 was free before.
		assertThat(reservas.getReservaDotacaoById(5L).getSaldo()).isEqualTo(valor(10));
	}

	@Test
	void retiradaAlemDoSaldoRecusada() {
		// 101 exceeds reserva 5's saldo, 100 before criaReservas and 10 after, so the stub answers
		// 422 in either test order.
		assertThatThrownBy(() -> reservas.createFromReservaDotacaoOrigem(reserva(101, 5L))).isInstanceOf(FeignException.UnprocessableEntity.class);
	}

	@Test
	void leApagaEAnulaReservas() {
		Long primeira = reservas.createReservaDotacao(reserva(10, null)).getId(), segunda = reservas.createReservaDotacao(reserva(10, null)).getId();
		// Each client delete method removes its reserva, so both later lookups are 404.
		reservas.deleteReservaDotacao(primeira);
		reservas.deletarReserva(segunda);
		notFound(() -> reservas.getReservaDotacaoById(primeira));
		notFound(() -> reservas.getReservaDotacaoById(segunda));
		Long anulada = reservas.createReservaDotacao(reserva(10, null)).getId();
		reservas.anularById(anulada, FIM);
		// Annulling sets dataAnulacao and forces saldo to 0 whatever the valor.
		assertThat(reservas.getReservaDotacaoById(anulada)).extracting("dataAnulacao", "saldo").containsExactly(FIM, valor(0));
	}

	@Test
	void encontraReservas() {
		// Manual means no codigoOrigemIntegracao and a positive saldo; id 2 is the reserva with
		// origem integracao 9 and C-1.
		ids(reservas.findReservasManuaisByDotacaoAndFonteRecurso(1L, 2L), 1L, 3L);
		ids(reservas.findReservasByDotacaoAndFonteRecursoAndOrigemIntegracao(1L, 2L, 9L, "C-1"), 2L);
	}

	@Test
	void cabecalhosRestringemAsReservas() {
		// With headers, reservas of other entidades or exercicios drop out: entidade 1 keeps only
		// id 1, and entidade 2 finds neither id 2 nor id 1.
		ids(reservas.findReservasManuaisByDotacaoAndFonteRecurso(1L, 2L, "1", "2024"), 1L);
		ids(reservas.findReservasByDotacaoAndFonteRecursoAndOrigemIntegracao(1L, 2L, 9L, "C-1", "2", "2024"));
		notFound(() -> reservas.getReservaDotacaoById(1L, "2", "2024"));
	}

	@Test
	void reservaComSaldoDisponivel() {
		// saldoReservadoDisponivel is reserva 1's saldo, its valor less the live reservas drawn on
		// it: 700.
		assertThat(reservas.findReservaDotacaoWithSaldoReservadoDisponivel(1L, "1", "2024").getSaldoReservadoDisponivel()).isEqualTo(valor(700));
	}

	@Test
	void responsaveisDeContas() {
		// A responsavel matches when dataBaixa, or for the second call dataInicio, falls within
		// the range; a null date never matches.
		ids(responsaveis.findBaixadosNoPeriodo(INICIO, FIM), 1L, 3L);
		ids(responsaveis.findIniciadosNoPeriodo(INICIO, FIM), 1L, 2L);
	}
}
