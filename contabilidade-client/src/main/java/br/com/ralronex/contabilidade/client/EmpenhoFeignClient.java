/*
 * Declares the Feign client for empenho queries in the accounting service. Every method is a GET
 * under /contabilidade-api/api/empenhos. The methods pass the tenant context in one of three ways:
 * as entidade/exercicio query parameters, as entidade/exercicio HTTP headers, or flattened from an
 * EmpenhoParamsDTO through @SpringQueryMap. Several search methods pair an optional RSQL-style
 * search string and a Pageable with that query map, and they return an EloPage instead of a list.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.EmpenhoConvenioSitDTO;
import br.com.ralronex.contabilidade.client.dto.EmpenhoDTO;
import br.com.ralronex.contabilidade.client.dto.EmpenhoLicitacaoDTO;
import br.com.ralronex.contabilidade.client.dto.EmpenhoMovimentacaoDTO;
import br.com.ralronex.contabilidade.client.dto.EmpenhoPorLicitacaoDTO;
import br.com.ralronex.contabilidade.client.dto.EmpenhoSaldoAnteriorDotacaoDTO;
import br.com.ralronex.contabilidade.client.dto.EmpenhoTotalDTO;
import br.com.ralronex.contabilidade.client.dto.FornecedorMovimentacaoDTO;
import br.com.ralronex.contabilidade.client.dto.OrcamentariaKey;
import br.com.ralronex.contabilidade.client.enums.TipoSaldo;
import br.com.ralronex.contabilidade.client.params.EmpenhoParamsDTO;
import br.com.ralronex.core.utils.EloPage;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "contabilidade", contextId = "empenhoFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api")
public interface EmpenhoFeignClient {

    /**
     * fields is sent as one query string parameter next to the entidade, exercicio and date range,
     * and the server reads it as it chooses.
     */
    @GetMapping(value = "/api" + "/empenhos/periodo")
    List<EmpenhoDTO> findAllEmpenhosByDate(
	    @RequestParam(name = "entidade") Long entidade,
	    @RequestParam(name = "exercicio") Long exercicio,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal,
	    @RequestParam(name = "fields") String fields);

    @GetMapping(value = "/api" + "/empenhos/searchWithMovimento")
    EloPage<EmpenhoDTO> findAllWithMovimento(@RequestParam(name = "search", required = false) String search, Pageable pageable, @SpringQueryMap EmpenhoParamsDTO empenhoParamsDTO);

    /**
     * Takes the same search and query-map filters as findAllWithMovimento but no Pageable. It
     * returns one aggregated total instead of a page.
     */
    @GetMapping(value = "/api" + "/empenhos/getTotal")
    EmpenhoTotalDTO getTotal(
	    @RequestParam(name = "search", required = false) String search,
	    @SpringQueryMap EmpenhoParamsDTO empenhoParamsDTO);

    /**
     * The Set of fonteSTNCodigos is expanded into the query string, so an empty set sends no code
     * at all.
     */
    @GetMapping(value = "/api" + "/empenhos/get-total/fundeb")
    EmpenhoTotalDTO getTotalFundeb(
	    @RequestParam(name = "entidade") Long idEntidade,
	    @RequestParam(name = "exercicio") Long idExercicio,
	    @RequestParam("fonteSTNCodigos") Set<String> fonteSTNCodigos);

    /**
     * entidade and exercicio travel here as HTTP headers, not query parameters. Only numeroEmpenho
     * and the optional exercicioEmpenho go in the query string.
     */
    @GetMapping(value = "/api" + "/empenhos/detalhes")
    EmpenhoDTO findByNumeroEmpenho(
	    @RequestHeader(name = "entidade") Long idEntidade,
	    @RequestHeader(name = "exercicio") Long idExercicio,
	    @RequestParam(name = "numeroEmpenho") Long numeroEmpenho,
	    @RequestParam(name = "exercicioEmpenho", required = false) Long exercicioEmpenho);

    /**
     * The id is placed in the path. This method and the next one share the
     * /empenhos/{id}/movimentacoes prefix; the next adds /contabilizadas, which narrows the list
     * the server returns.
     */
    @GetMapping(value = "/api" + "/empenhos/{id}/movimentacoes")
    List<EmpenhoMovimentacaoDTO> getMovimentacoesByIdEmpenho(@PathVariable(name = "id") Long id);
    
    @GetMapping(value = "/api" + "/empenhos/{id}/movimentacoes/contabilizadas")
    List<EmpenhoMovimentacaoDTO> getAllMovimentacoesContabilizadas(@PathVariable(name = "id") Long id);

    /**
     * Combines both context styles: entidade/exercicio as headers, plus the optional search, the
     * page request and the flattened EmpenhoParamsDTO fields. The result is a page of supplier
     * movements, not of empenhos.
     */
    @GetMapping(value = "/api" + "/empenhos/searchWithMovimentoFornecedores")
    EloPage<FornecedorMovimentacaoDTO> findAllFornecedoresByRsqlWithMovimento( @RequestHeader(name = "entidade") Long idEntidade, @RequestHeader(name = "exercicio") Long idExercicio, @RequestParam(name = "search", required = false) String search, Pageable pageable, @SpringQueryMap EmpenhoParamsDTO empenhoParamsDTO);
    
    @GetMapping(value = "/api" + "/empenhos/periodoSaldoAnteriorDotacao")
    List<EmpenhoSaldoAnteriorDotacaoDTO> findAllSaldoAnteriorDotacaoByDate(
            @RequestParam(name = "entidade") Long entidade,
            @RequestParam(name = "exercicio") Long exercicio,
            @RequestParam(name = "dataInicial") LocalDate dataInicial,
            @RequestParam(name = "dataFinal") LocalDate dataFinal);
    
    /**
     * Same argument shape as findAllWithMovimento. A different path lets the server skip filtering
     * by exercicio.
     */
    @GetMapping(value = "/api" + "/empenhos/saldos-sem-exercicio")
	EloPage<EmpenhoDTO> findAllSaldosSemFiltrarExercicio(@RequestParam(name = "search", required = false) String search, Pageable pageable,
			@SpringQueryMap EmpenhoParamsDTO empenhoParamsDTO);
    
    /**
     * Note the Java parameter order, exercicio then entidade, which is the reverse of most methods
     * here. The TipoSaldo enum is converted to text for the query, and the JSON object reply is
     * decoded into a String-to-BigDecimal map.
     */
    @GetMapping(value = "/api" + "/empenhos/get-saldo-by-tipo")
    Map<String, BigDecimal> getSaldoByTipo(
	    @RequestParam(name = "exercicio") Long exercicioId,
	    @RequestParam(name = "entidade") Long entidadeId,
	    @RequestParam(name = "tipoSaldo") TipoSaldo tipoSaldo);
    
    /**
     * Although this is a GET, the list of ids is sent as the request body, and only entidadeId
     * goes in the query string. The reply is decoded into a map keyed by OrcamentariaKey.
     */
    @GetMapping(value = "/api" + "/empenhos/get-total-pago-by-despesa-and-exercicio")
    Map<OrcamentariaKey, BigDecimal> getTotalPagoExercicioEntidade (
    		@RequestParam("entidadeId") Long entidadeId, @RequestBody List<Long> ids);  
    
    /**
     * The licitação is identified by a UUID query parameter, unlike the Long ids used elsewhere in
     * this client.
     */
    @GetMapping(value = "/api" + "/empenhos/saldo-empenho-por-licitacao")
    EmpenhoPorLicitacaoDTO saldoEmpenhoPorLicitacao(@RequestParam("idLicitacao") UUID idLicitacao);

    /**
     * This method names its query parameter idEntidade rather than entidade, and the next method
     * does the same. A caller copying another method's parameters must keep that name.
     */
    @GetMapping(value = "/api" + "/empenhos/convenios/tipo-sit")
    List<EmpenhoConvenioSitDTO> getEmpenhosWithConvenioTipoSit(
	    @RequestParam(name = "idEntidade") Long idEntidade,
        @RequestParam(name = "exercicio") Long idExercicio,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
        @RequestParam(name = "dataFinal") LocalDate dataFinal);

    @GetMapping(value = "/api" + "/empenhos/licitacoes")
    List<EmpenhoLicitacaoDTO> getEmpenhosLicitacoes(
        @RequestParam(name = "idEntidade") Long idEntidade,
        @RequestParam(name = "exercicio") Long idExercicio,
        @RequestParam(name = "dataInicial") LocalDate dataInicial,
        @RequestParam(name = "dataFinal") LocalDate dataFinal);
    
}
