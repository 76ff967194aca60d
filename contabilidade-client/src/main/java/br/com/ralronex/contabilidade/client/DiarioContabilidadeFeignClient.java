/*
 * Declares a Feign client that fetches accounting journal movements for one entidade and exercicio
 * over a date range. The reply is decoded as a list of movement DTOs.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.MovimentoContabilAMDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Unlike most clients here, the base URL already ends in /api/diarios-contabilidades. Method paths
 * are therefore short relative segments.
 */
@FeignClient(name = "contabilidade", contextId = "diarioContabilidadeFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api" + "/api/diarios-contabilidades")
public interface DiarioContabilidadeFeignClient {

    /**
     * The full path is /contabilidade-api/api/diarios-contabilidades/periodo. The two Boolean
     * flags and sequenceInicial go as query parameters next to the date range, so the server
     * decides how they narrow the result.
     */
    @GetMapping(value = "/periodo")
    List<MovimentoContabilAMDTO> findDiarioContabilidadeAM(
	    @RequestParam(name = "entidade") Long entidade,
	    @RequestParam(name = "exercicio") Long exercicio,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal,
	    @RequestParam(name = "isAbertura") Boolean isAbertura,
	    @RequestParam(name = "isEncerramento") Boolean isEncerramento,
	    @RequestParam(name = "sequenceInicial") Long sequenceInicial);
}
