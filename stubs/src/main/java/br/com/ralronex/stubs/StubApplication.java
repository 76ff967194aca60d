package br.com.ralronex.stubs;

import br.com.ralronex.almoxarifado.client.EmpenhoClient;
import br.com.ralronex.almoxarifado.dto.ConferenciaEmpenhoDTO;
import br.com.ralronex.almoxarifado.dto.FindConferenciaEmpenhoDTO;
import br.com.ralronex.contabilidade.client.*;
import br.com.ralronex.contabilidade.client.dto.*;
import br.com.ralronex.contabilidade.client.enums.TipoSaldo;
import br.com.ralronex.contabilidade.client.params.EmpenhoParamsDTO;
import br.com.ralronex.core.utils.EloPage;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import org.springframework.beans.*;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.support.PropertyComparator;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.Resource;
import org.springframework.data.domain.*;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.*;
import org.springframework.web.server.ResponseStatusException;

/**
 * Stand-in for the almoxarifado-api and contabilidade-api: answers each client call from records kept in memory as the
 * clients' DTOs, read at start from stub-data.json or from the file that the stub.data property names.
 */
@SpringBootApplication
public class StubApplication {

	static final Supplier<ResponseStatusException> NOT_FOUND = () -> new ResponseStatusException(HttpStatus.NOT_FOUND);

	public static void main(String[] args) {
		new SpringApplicationBuilder(StubApplication.class).properties("server.port=8761").run(args);
	}

	@Bean
	Db db(ObjectMapper mapper, @Value("${stub.data:classpath:stub-data.json}") Resource data) throws IOException {
		return mapper.readValue(data.getInputStream(), Db.class);
	}

	public record Db(List<ConferenciaEmpenhoDTO> conferencias, List<CisaoFusaoDTO> cisoesFusoes, List<ContaBancariaDTO> contasBancarias,
			List<AnexoDocumentoDiariaDTO> anexos, List<MovimentoContabilAMDTO> diario, List<EmpenhoDTO> empenhos,
			List<EmpenhoMovimentacaoDTO> movimentacoes, Map<Long, BigDecimal> dotacoes, List<InterferenciaFinanceiraDTO> interferencias,
			List<ReservaDotacaoDTO> reservas, List<ResponsavelContaBancariaAMDTO> responsaveis) {

		BigDecimal soma(EmpenhoDTO empenho, String... tipos) {
			return total(movimentacoes.stream().filter(m -> m.getIdEmpenho().equals(empenho.getId()) && List.of(tipos).contains(m.getTipo()))
					.map(EmpenhoMovimentacaoDTO::getValor));
		}

		/** A reserva's saldo is its valor less the live reservas drawn on it, and 0 once it is annulled. */
		ReservaDotacaoDTO comSaldo(ReservaDotacaoDTO reserva) {
			reserva.setSaldo(reserva.getDataAnulacao() != null ? BigDecimal.ZERO : reserva.getValor().subtract(total(reservas.stream()
					.filter(r -> reserva.getId().equals(r.getIdReservaOrigem()) && r.getDataAnulacao() == null).map(ReservaDotacaoDTO::getValor))));
			return reserva;
		}
	}

	static <T> List<T> find(List<T> records, Predicate<T> filter) {
		return records.stream().filter(filter).toList();
	}

	static boolean in(LocalDate data, LocalDate inicio, LocalDate fim) {
		return data != null && !data.isBefore(inicio) && !data.isAfter(fim);
	}

	static boolean of(Object record, Long entidade, Long exercicio) {
		BeanWrapper fields = new BeanWrapperImpl(record);
		return entidade.equals(fields.getPropertyValue("entidade")) && exercicio.equals(fields.getPropertyValue("exercicio"));
	}

	static boolean of(Object record, Long entidade, Long exercicio, LocalDate inicio, LocalDate fim) {
		return of(record, entidade, exercicio) && in((LocalDate) new BeanWrapperImpl(record).getPropertyValue("data"), inicio, fim);
	}

	/** Whether the record meets each field==value term of search. */
	static boolean matches(Object record, String search) {
		BeanWrapper fields = new BeanWrapperImpl(record);
		return search == null || Arrays.stream(search.split(";")).map(term -> term.split("=="))
				.allMatch(term -> term[1].equals(String.valueOf(fields.getPropertyValue(term[0]))));
	}

	static BigDecimal total(Stream<BigDecimal> valores) {
		return valores.reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	static <T, K> Map<K, BigDecimal> totalBy(Stream<T> records, Function<T, K> key, Function<T, BigDecimal> valor) {
		return records.collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.reducing(BigDecimal.ZERO, valor, BigDecimal::add)));
	}

	static <T, K, R> List<R> totalBy(Stream<T> records, Function<T, K> key, Function<T, BigDecimal> valor, BiFunction<K, BigDecimal, R> result) {
		return totalBy(records, key, valor).entrySet().stream().map(t -> result.apply(t.getKey(), t.getValue())).toList();
	}

	static <T> EloPage<T> page(List<T> records, Pageable pageable) {
		Comparator<T> order = (a, b) -> 0;
		for (Sort.Order sort : pageable.getSort()) {
			order = order.thenComparing(new PropertyComparator<>(sort.getProperty(), false, sort.isAscending()));
		}
		List<T> sorted = records.stream().sorted(order).toList();
		return new EloPage<>(sorted.stream().skip(pageable.getOffset()).limit(pageable.getPageSize()).toList(), sorted.size());
	}

	@RestController
	@RequestMapping("/almoxarifado-api")
	record Almoxarifado(Db db) implements EmpenhoClient {

		public List<ConferenciaEmpenhoDTO> findMovimentacoes(FindConferenciaEmpenhoDTO f) {
			return find(db.conferencias(), c -> of(c, f.getEntidade(), f.getExercicio(), f.getDataInicial(), f.getDataFinal())
					&& (f.getNumeroEmpenho() == null || f.getNumeroEmpenho().equals(c.getNumeroEmpenho())));
		}
	}

	@RestController
	@RequestMapping("/contabilidade-api/api/cisoes-fusoes")
	record CisoesFusoes(Db db) implements CisaoFusaoFeignClient {

		public List<CisaoFusaoDTO> findAm(Long entidade, Long exercicio, LocalDate dataInicial, LocalDate dataFinal) {
			return find(db.cisoesFusoes(), c -> of(c, entidade, exercicio, dataInicial, dataFinal));
		}
	}

	@RestController
	@RequestMapping("/contabilidade-api/api/diarios-contabilidades")
	record Diario(Db db) implements DiarioContabilidadeFeignClient {

		public List<MovimentoContabilAMDTO> findDiarioContabilidadeAM(Long entidade, Long exercicio, LocalDate dataInicial, LocalDate dataFinal,
				Boolean isAbertura, Boolean isEncerramento, Long sequenceInicial) {
			List<MovimentoContabilAMDTO> movimentos = db.diario().stream().filter(m -> of(m, entidade, exercicio, dataInicial, dataFinal)
					&& isAbertura.equals(m.getAbertura()) && isEncerramento.equals(m.getEncerramento()))
					.sorted(Comparator.comparing(MovimentoContabilAMDTO::getData)).toList();
			for (int i = 0; i < movimentos.size(); i++) {
				movimentos.get(i).setSequence(sequenceInicial + i);
			}
			return movimentos;
		}
	}

	@RestController
	@RequestMapping("/contabilidade-api/api/empenhos-portal")
	record EmpenhosPortal(Db db, ObjectMapper mapper) implements EmpenhoPortalFeignClient {

		public EmpenhoReportPortalDTO findEmpenhoReport(Long entidade, Long exercicio, Long idEmpenho) {
			EmpenhoDTO empenho = db.empenhos().stream().filter(e -> e.getId().equals(idEmpenho) && of(e, entidade, exercicio)).findFirst().orElseThrow(NOT_FOUND);
			EmpenhoReportPortalDTO report = mapper.convertValue(empenho, EmpenhoReportPortalDTO.class);
			report.setLiquidado(db.soma(empenho, "LIQUIDACAO"));
			report.setPago(db.soma(empenho, "PAGAMENTO"));
			return report;
		}
	}

	@RestController
	@RequestMapping("/contabilidade-api/api/interferencias-financeiras")
	record InterferenciasFinanceiras(Db db, ObjectMapper mapper) implements InterferenciaFinanceiraFeignClient {

		public List<InterferenciaFinanceiraDTO> findAllByDate(Long entidade, Long exercicio, LocalDate dataInicial, LocalDate dataFinal) {
			return find(db.interferencias(), i -> of(i, entidade, exercicio, dataInicial, dataFinal));
		}

		public List<DemonstrativoInterferenciaFinanceiraDTO> findDemonstrativoByEntidadesAndDataBetween(String entidades, LocalDate dataInicio,
				LocalDate dataFim) {
			return totalBy(doPeriodo(entidades, dataInicio, dataFim), i -> List.of(i.getEntidade(), i.getEntidadeDestinoOrigem(),
					i.getExtraOrcamentario()), InterferenciaFinanceiraDTO::getValor, (k, valor) -> new DemonstrativoInterferenciaFinanceiraDTO(
					(Long) k.get(0), (Long) k.get(1), (String) k.get(2), null, valor));
		}

		public List<DemonstrativoInterferenciaFinanceiraDTO> findDetalheByExtraOrcamentarioAndEntidadesAndDataBetween(String extraOrcamentario,
				String entidades, Long entidadeDestinoOrigem, LocalDate dataInicio, LocalDate dataFim) {
			return doPeriodo(entidades, dataInicio, dataFim).filter(i -> extraOrcamentario.equals(i.getExtraOrcamentario())
					&& entidadeDestinoOrigem.equals(i.getEntidadeDestinoOrigem())).map(i -> mapper.convertValue(i, DemonstrativoInterferenciaFinanceiraDTO.class)).toList();
		}

		public List<RepasseInterferenciaDTO> findRepasseInterferenciaDTO(Long entidade, Long exercicio, Long tipoInterferencia,
				LocalDate dataInicial, LocalDate dataFinal) {
			return repasses(doTipo(entidade, exercicio, tipoInterferencia).filter(i -> in(i.getData(), dataInicial, dataFinal)));
		}

		public List<RepasseInterferenciaDTO> findRepasses(Long entidadeId, Long exercicioId, String idOrgao, Long idTipoInterferencia,
				Long mesInicial, Long mesFinal) {
			return repasses(doTipo(entidadeId, exercicioId, idTipoInterferencia).filter(i -> (idOrgao.isEmpty()
					|| idOrgao.equals(String.valueOf(i.getEntidadeDestinoOrigem())))
					&& i.getData().getMonthValue() >= mesInicial && i.getData().getMonthValue() <= mesFinal));
		}

		public List<MesesRepassesDetalhados> findMesesRepassesDetalhados(Long entidadeId, Long exercicioId, Long idTipoInterferencia,
				Long idOrgaoSelecionado) {
			return totalBy(doTipo(entidadeId, exercicioId, idTipoInterferencia).filter(i -> idOrgaoSelecionado.equals(i.getEntidadeDestinoOrigem())),
					i -> (long) i.getData().getMonthValue(), InterferenciaFinanceiraDTO::getValor, MesesRepassesDetalhados::new);
		}

		private Stream<InterferenciaFinanceiraDTO> doPeriodo(String entidades, LocalDate inicio, LocalDate fim) {
			List<String> selecionadas = List.of(entidades.split(","));
			return db.interferencias().stream().filter(i -> selecionadas.contains(String.valueOf(i.getEntidade())) && in(i.getData(), inicio, fim));
		}

		private Stream<InterferenciaFinanceiraDTO> doTipo(Long entidade, Long exercicio, Long tipo) {
			return db.interferencias().stream().filter(i -> of(i, entidade, exercicio) && tipo.equals(i.getTipoInterferencia()));
		}

		private List<RepasseInterferenciaDTO> repasses(Stream<InterferenciaFinanceiraDTO> interferencias) {
			return totalBy(interferencias, InterferenciaFinanceiraDTO::getEntidadeDestinoOrigem, InterferenciaFinanceiraDTO::getValor,
					RepasseInterferenciaDTO::new);
		}
	}

	@RestController
	@RequestMapping("/contabilidade-api")
	record Contabilidade(Db db, ObjectMapper mapper)
			implements ContaBancariaFeignClient, DiariaPrestacaoContaFeignClient, EmpenhoFeignClient, ResponsavelContaBancariaFeignClient {

		public List<ContaBancariaDTO> findAllContasBancariasByDataDesativacao(Long entidade, LocalDate dataInicial, LocalDate dataFinal) {
			return contas(entidade, ContaBancariaDTO::getDataDesativacao, dataInicial, dataFinal);
		}

		public List<ContaBancariaDTO> findAllContasBancariasByDataReativacao(Long entidade, LocalDate dataInicial, LocalDate dataFinal) {
			return contas(entidade, ContaBancariaDTO::getDataReativacao, dataInicial, dataFinal);
		}

		public List<ContaBancariaDTO> findAllContasBancariasByDataCadastro(Long entidade, LocalDate dataInicial, LocalDate dataFinal) {
			return contas(entidade, ContaBancariaDTO::getDataCadastro, dataInicial, dataFinal);
		}

		public List<ContaBancariaDTO> findAllContasBancariasByDataAtualizacao(Long entidade, LocalDate dataInicial, LocalDate dataFinal) {
			return contas(entidade, ContaBancariaDTO::getDataAtualizacao, dataInicial, dataFinal);
		}

		private List<ContaBancariaDTO> contas(Long entidade, Function<ContaBancariaDTO, LocalDate> data, LocalDate inicio, LocalDate fim) {
			return find(db.contasBancarias(), c -> entidade.equals(c.getEntidade()) && in(data.apply(c), inicio, fim));
		}

		public List<AnexoDocumentoDiariaDTO> findAnexosPrestacaoContas(Long idEmpenho) {
			return find(db.anexos(), a -> idEmpenho.equals(a.getIdEmpenho()));
		}

		public List<ResponsavelContaBancariaAMDTO> findBaixadosNoPeriodo(LocalDate dataInicial, LocalDate dataFinal) {
			return find(db.responsaveis(), r -> in(r.getDataBaixa(), dataInicial, dataFinal));
		}

		public List<ResponsavelContaBancariaAMDTO> findIniciadosNoPeriodo(LocalDate dataInicial, LocalDate dataFinal) {
			return find(db.responsaveis(), r -> in(r.getDataInicio(), dataInicial, dataFinal));
		}

		public List<EmpenhoDTO> findAllEmpenhosByDate(Long entidade, Long exercicio, LocalDate dataInicial, LocalDate dataFinal, String fields) {
			return empenhos(entidade, exercicio, dataInicial, dataFinal, e -> true, Map.class).stream().map(e -> {
				if (!fields.isBlank()) {
					e.keySet().retainAll(List.of(fields.split(",")));
				}
				return mapper.convertValue(e, EmpenhoDTO.class);
			}).toList();
		}

		public EloPage<EmpenhoDTO> findAllWithMovimento(String search, Pageable pageable, EmpenhoParamsDTO params) {
			return page(comMovimento(search, params), pageable);
		}

		public EmpenhoTotalDTO getTotal(String search, EmpenhoParamsDTO params) {
			return new EmpenhoTotalDTO(total(comMovimento(search, params).stream().map(EmpenhoDTO::getValor)));
		}

		private List<EmpenhoDTO> comMovimento(String search, EmpenhoParamsDTO params) {
			return find(db.empenhos(), e -> of(e, params.getEntidade(), params.getExercicio()) && matches(e, search) && db.movimentacoes()
					.stream().anyMatch(m -> m.getIdEmpenho().equals(e.getId()) && in(m.getData(), params.getDataInicial(), params.getDataFinal())));
		}

		public EmpenhoTotalDTO getTotalFundeb(Long idEntidade, Long idExercicio, Set<String> fonteSTNCodigos) {
			return new EmpenhoTotalDTO(total(db.empenhos().stream().filter(e -> of(e, idEntidade, idExercicio)
					&& fonteSTNCodigos.contains(e.getFonteSTNCodigo())).map(EmpenhoDTO::getValor)));
		}

		public EmpenhoDTO findByNumeroEmpenho(Long idEntidade, Long idExercicio, Long numeroEmpenho, Long exercicioEmpenho) {
			Long exercicio = exercicioEmpenho != null ? exercicioEmpenho : idExercicio;
			return db.empenhos().stream().filter(e -> of(e, idEntidade, exercicio) && numeroEmpenho.equals(e.getNumero())).findFirst()
					.orElseThrow(NOT_FOUND);
		}

		public List<EmpenhoMovimentacaoDTO> getMovimentacoesByIdEmpenho(Long id) {
			return find(db.movimentacoes(), m -> id.equals(m.getIdEmpenho()));
		}

		public List<EmpenhoMovimentacaoDTO> getAllMovimentacoesContabilizadas(Long id) {
			return find(getMovimentacoesByIdEmpenho(id), EmpenhoMovimentacaoDTO::getContabilizado);
		}

		public EloPage<FornecedorMovimentacaoDTO> findAllFornecedoresByRsqlWithMovimento(Long idEntidade, Long idExercicio, String search,
				Pageable pageable, EmpenhoParamsDTO params) {
			params.setEntidade(idEntidade);
			params.setExercicio(idExercicio);
			return page(totalBy(comMovimento(search, params).stream(), EmpenhoDTO::getFornecedor, EmpenhoDTO::getValor,
					FornecedorMovimentacaoDTO::new), pageable);
		}

		public List<EmpenhoSaldoAnteriorDotacaoDTO> findAllSaldoAnteriorDotacaoByDate(Long entidade, Long exercicio, LocalDate dataInicial,
				LocalDate dataFinal) {
			return find(db.empenhos(), e -> of(e, entidade, exercicio, dataInicial, dataFinal)).stream().map(e -> {
				EmpenhoSaldoAnteriorDotacaoDTO saldo = mapper.convertValue(e, EmpenhoSaldoAnteriorDotacaoDTO.class);
				saldo.setSaldoAnterior(db.dotacoes().get(e.getIdDotacao()).subtract(total(db.empenhos().stream()
						.filter(a -> e.getIdDotacao().equals(a.getIdDotacao()) && a.getData().isBefore(e.getData())).map(EmpenhoDTO::getValor))));
				return saldo;
			}).toList();
		}

		public EloPage<EmpenhoDTO> findAllSaldosSemFiltrarExercicio(String search, Pageable pageable, EmpenhoParamsDTO params) {
			List<EmpenhoDTO> daEntidade = find(db.empenhos(), e -> params.getEntidade().equals(e.getEntidade()) && matches(e, search));
			daEntidade.forEach(e -> e.setSaldo(e.getValor().subtract(db.soma(e, "PAGAMENTO", "ANULACAO"))));
			return page(find(daEntidade, e -> e.getSaldo().signum() > 0), pageable);
		}

		public Map<String, BigDecimal> getSaldoByTipo(Long exercicioId, Long entidadeId, TipoSaldo tipoSaldo) {
			return db.empenhos().stream().filter(e -> of(e, entidadeId, exercicioId)).collect(Collectors.toMap(e -> String.valueOf(e.getNumero()),
					e -> tipoSaldo == TipoSaldo.A_PAGAR ? db.soma(e, "LIQUIDACAO").subtract(db.soma(e, "PAGAMENTO"))
							: e.getValor().subtract(db.soma(e, "ANULACAO", "LIQUIDACAO"))));
		}

		public Map<OrcamentariaKey, BigDecimal> getTotalPagoExercicioEntidade(Long entidadeId, List<Long> ids) {
			return totalBy(db.empenhos().stream().filter(e -> entidadeId.equals(e.getEntidade()) && ids.contains(e.getIdDespesa())),
					e -> new OrcamentariaKey(e.getIdDespesa(), e.getExercicio()), e -> db.soma(e, "PAGAMENTO"));
		}

		public EmpenhoPorLicitacaoDTO saldoEmpenhoPorLicitacao(UUID idLicitacao) {
			return new EmpenhoPorLicitacaoDTO(idLicitacao, total(db.empenhos().stream().filter(e -> idLicitacao.equals(e.getIdLicitacao()))
					.map(e -> e.getValor().subtract(db.soma(e, "ANULACAO")))));
		}

		public List<EmpenhoConvenioSitDTO> getEmpenhosWithConvenioTipoSit(Long idEntidade, Long idExercicio, LocalDate dataInicial,
				LocalDate dataFinal) {
			return empenhos(idEntidade, idExercicio, dataInicial, dataFinal, e -> "SIT".equals(e.getTipoConvenio()), EmpenhoConvenioSitDTO.class);
		}

		public List<EmpenhoLicitacaoDTO> getEmpenhosLicitacoes(Long idEntidade, Long idExercicio, LocalDate dataInicial, LocalDate dataFinal) {
			return empenhos(idEntidade, idExercicio, dataInicial, dataFinal, e -> e.getIdLicitacao() != null, EmpenhoLicitacaoDTO.class);
		}

		private <T> List<T> empenhos(Long entidade, Long exercicio, LocalDate inicio, LocalDate fim, Predicate<EmpenhoDTO> filter, Class<T> type) {
			return db.empenhos().stream().filter(e -> of(e, entidade, exercicio, inicio, fim) && filter.test(e))
					.map(e -> mapper.convertValue(e, type)).toList();
		}
	}

	@RestController
	@RequestMapping("/contabilidade-api/api/reservas-dotacoes")
	record ReservasDotacoes(Db db) {

		/** The optional headers: when sent, they set a new reserva's entidade and exercicio and scope the lookups. */
		record Escopo(Long entidade, Long exercicio) {

			boolean has(ReservaDotacaoDTO reserva) {
				return entidade == null || of(reserva, entidade, exercicio);
			}
		}

		@ModelAttribute
		Escopo escopo(@RequestHeader(required = false) Long entidade, @RequestHeader(required = false) Long exercicio) {
			return new Escopo(entidade, exercicio);
		}

		@PostMapping({"", "/without-origem"})
		public ReservaDotacaoDTO create(@RequestBody ReservaDotacaoDTO reserva, Escopo escopo) {
			reserva.setId(db.reservas().stream().mapToLong(ReservaDotacaoDTO::getId).max().orElse(0) + 1);
			reserva.setEntidade(escopo.entidade());
			reserva.setExercicio(escopo.exercicio());
			db.reservas().add(reserva);
			return db.comSaldo(reserva);
		}

		@PostMapping("/solicitacao-por-reserva-manual")
		public ReservaDotacaoDTO createFromOrigem(@RequestBody ReservaDotacaoDTO reserva, Escopo escopo) {
			if (get(reserva.getIdReservaOrigem(), escopo).getSaldo().compareTo(reserva.getValor()) < 0) {
				throw new ResponseStatusException(HttpStatus.UNPROCESSABLE_ENTITY, "Saldo da reserva de origem insuficiente");
			}
			return create(reserva, escopo);
		}

		@GetMapping("/{id}")
		public ReservaDotacaoDTO get(@PathVariable Long id, Escopo escopo) {
			return reservas(escopo).filter(r -> r.getId().equals(id)).findFirst().orElseThrow(NOT_FOUND);
		}

		@DeleteMapping({"/{id}", "/integracao-compras/{id}"})
		public void delete(@PathVariable Long id, Escopo escopo) {
			db.reservas().remove(get(id, escopo));
		}

		@PostMapping("/{id}/anular")
		public void anular(@PathVariable Long id, @RequestParam @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataAnulacao, Escopo escopo) {
			get(id, escopo).setDataAnulacao(dataAnulacao);
		}

		@GetMapping("/manuais-com-saldo")
		public List<ReservaDotacaoDTO> findManuais(@RequestParam Long idDotacao, @RequestParam Long idFonteRecurso, Escopo escopo) {
			return reservas(escopo, idDotacao, idFonteRecurso).filter(r -> r.getCodigoOrigemIntegracao() == null && r.getSaldo().signum() > 0).toList();
		}

		@GetMapping("/origem-integracao")
		public List<ReservaDotacaoDTO> findByOrigemIntegracao(@RequestParam Long idDotacao, @RequestParam Long idFonteRecurso,
				@RequestParam Long codigoOrigemIntegracao, @RequestParam String idOrigemIntegracao, Escopo escopo) {
			return reservas(escopo, idDotacao, idFonteRecurso).filter(r -> codigoOrigemIntegracao.equals(r.getCodigoOrigemIntegracao())
					&& idOrigemIntegracao.equals(r.getIdOrigemIntegracao())).toList();
		}

		@GetMapping("/integracao-compras/{id}")
		public ReservaDotacaoSaldoDTO findWithSaldo(@PathVariable Long id, Escopo escopo) {
			ReservaDotacaoDTO reserva = get(id, escopo);
			return new ReservaDotacaoSaldoDTO(reserva.getId(), reserva.getValor(), reserva.getSaldo());
		}

		private Stream<ReservaDotacaoDTO> reservas(Escopo escopo) {
			return db.reservas().stream().filter(escopo::has).map(db::comSaldo);
		}

		private Stream<ReservaDotacaoDTO> reservas(Escopo escopo, Long idDotacao, Long idFonteRecurso) {
			return reservas(escopo).filter(r -> idDotacao.equals(r.getIdDotacao()) && idFonteRecurso.equals(r.getIdFonteRecurso()));
		}
	}
}
