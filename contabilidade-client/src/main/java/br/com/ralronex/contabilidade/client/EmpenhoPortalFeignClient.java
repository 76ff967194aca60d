/*
 * Declares a Feign client that fetches one empenho report for the portal, scoped by entidade and
 * exercicio.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.EmpenhoReportPortalDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL already ends in /api/empenhos-portal, so the method path is only /report.
 */
@FeignClient(name = "contabilidade", contextId = "empenhoPortalFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api" + "/api/empenhos-portal")
public interface EmpenhoPortalFeignClient {

    /**
     * All three values, including idEmpenho, are sent as query parameters, and a single report DTO
     * comes back.
     */
    @GetMapping(value = "/report")
    EmpenhoReportPortalDTO findEmpenhoReport(
        @RequestParam(name = "entidade") Long entidade,
        @RequestParam(name = "exercicio") Long exercicio,
        @RequestParam(name = "idEmpenho") Long idEmpenho);
}
