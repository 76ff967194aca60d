/*
 * Declares a Feign client with a single GET that asks the accounting service for the documents
 * attached to the expense reports tied to one empenho.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.AnexoDocumentoDiariaDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "contabilidade", contextId = "diariaPrestacaoContaFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api")
public interface DiariaPrestacaoContaFeignClient {

    /**
     * The empenho id is sent as the idEmpenho query parameter, and the reply is decoded as a list
     * of attachment DTOs.
     */
    @GetMapping(value = "/api" + "/diarias-prestacao-conta/anexos")
    List<AnexoDocumentoDiariaDTO> findAnexosPrestacaoContas(
        @RequestParam("idEmpenho") Long idEmpenho
    );
}
