/*
 * Declares the Feign client for financial interferences (transfers between entities) in the
 * accounting service. Each of its GETs sits under
 * /contabilidade-api/api/interferencias-financeiras. Date-based methods mark their LocalDate
 * parameters with an ISO date format annotation. The two ingressos methods use month numbers or no
 * period at all instead. Multi-entity queries pass the entities as one String, while single-entity
 * queries use Long ids.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.DemonstrativoInterferenciaFinanceiraDTO;
import br.com.ralronex.contabilidade.client.dto.InterferenciaFinanceiraDTO;
import br.com.ralronex.contabilidade.client.dto.MesesRepassesDetalhados;
import br.com.ralronex.contabilidade.client.dto.RepasseInterferenciaDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "contabilidade", contextId = "interferenciaFinanceiraFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api" + "/api/interferencias-financeiras")
public interface InterferenciaFinanceiraFeignClient {
	
    /**
     * Returns the raw interference records of one entidade and exercicio whose date falls in
     * dataInicial..dataFinal.
     */
    @GetMapping("/periodo")
    List<InterferenciaFinanceiraDTO> findAllByDate(
            @RequestParam(name = "entidade") Long entidade,
            @RequestParam(name = "exercicio") Long exercicio,
            @RequestParam(name = "dataInicial") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataInicial,
            @RequestParam(name = "dataFinal") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataFinal
    );
	
    /**
     * entidades is one String, not a collection, so a caller must build it in whatever form the
     * server splits. The Java argument dataFim is sent under the query name dataFinal, and the
     * start date under dataInicio, not dataInicial.
     */
    @GetMapping("/demonstrativo")
    List<DemonstrativoInterferenciaFinanceiraDTO> findDemonstrativoByEntidadesAndDataBetween(
            @RequestParam(name = "entidades") String entidades,
            @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) @RequestParam(name = "dataInicio") LocalDate dataInicio, 
            @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) @RequestParam(name = "dataFinal") LocalDate dataFim
    );
	
    /**
     * Drills into one counterpart entity, entidadeDestinoOrigem, for a given extraOrcamentario
     * code across the same entidades string and date range as the summary call. The reply reuses
     * the demonstrativo DTO type.
     */
    @GetMapping("/detalhe")
    List<DemonstrativoInterferenciaFinanceiraDTO> findDetalheByExtraOrcamentarioAndEntidadesAndDataBetween (
            @RequestParam(name = "extraOrcamentario") String extraOrcamentario,
            @RequestParam(name = "entidades") String entidades,
            @RequestParam(name = "entidadeDestinoOrigem") Long entidadeDestinoOrigem,
            @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) @RequestParam(name = "dataInicio") LocalDate dataInicio, 
            @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) @RequestParam(name = "dataFinal") LocalDate dataFim
    );
	
    /**
     * Filters repasses by tipoInterferencia, a numeric type id, in addition to entidade, exercicio
     * and the ISO-formatted date range.
     */
    @GetMapping("/repasses")
    List<RepasseInterferenciaDTO> findRepasseInterferenciaDTO(
            @RequestParam(name = "entidade") Long entidade,
            @RequestParam(name = "exercicio") Long exercicio,
            @RequestParam(name = "tipoInterferencia") Long tipoInterferencia,
            @RequestParam(name = "dataInicial") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataInicial,
            @RequestParam(name = "dataFinal") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataFinal
    );
    
    /**
     * The period is given as mesInicial..mesFinal month numbers, not dates. orgao is a String
     * here, while the detail call below identifies the counterpart by a Long.
     */
    @GetMapping("/repasses-ingressos")
    List<RepasseInterferenciaDTO> findRepasses(
	    @RequestParam(name = "entidade") Long entidadeId,
	    @RequestParam(name = "exercicio") Long exercicioId,
	    @RequestParam(name = "orgao") String idOrgao,
	    @RequestParam(name = "tipo") Long idTipoInterferencia,
	    @RequestParam(name = "mesInicial") Long mesInicial,
	    @RequestParam(name = "mesFinal") Long mesFinal
	    );
    
    /**
     * The Java argument idOrgaoSelecionado is sent as entidadeDestinoOrigem. No period is passed,
     * so the server groups the detail by month for the whole exercicio.
     */
    @GetMapping("/detalhe-ingressos")
    List<MesesRepassesDetalhados> findMesesRepassesDetalhados (
	    @RequestParam(name = "entidade") Long entidadeId,
	    @RequestParam(name = "exercicio") Long exercicioId,
	    @RequestParam(name = "tipo") Long idTipoInterferencia,
	    @RequestParam(name = "entidadeDestinoOrigem") Long idOrgaoSelecionado
	    );
}
