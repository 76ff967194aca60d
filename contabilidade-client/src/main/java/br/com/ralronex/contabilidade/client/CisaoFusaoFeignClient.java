/*
 * Declares a Feign client whose one GET call fetches CisaoFusaoDTO records for an entidade,
 * exercicio and date range.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.CisaoFusaoDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The resource path is part of the base URL, so "/periodo" resolves to
 * .../contabilidade-api/api/cisoes-fusoes/periodo.
 */
@FeignClient(name = "contabilidade", contextId = "cisaoFusaoFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api" + "/api/cisoes-fusoes")
public interface CisaoFusaoFeignClient {
	
    /**
     * All four arguments go out as query parameters.
     */
    @GetMapping("/periodo")
    List<CisaoFusaoDTO> findAm(
	    @RequestParam(name = "entidade") Long entidade,
	    @RequestParam(name = "exercicio") Long exercicio,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal);
}
