/*
 * Declares a Feign client whose one method POSTs a FindConferenciaEmpenhoDTO filter as the request
 * body and returns the response as a list of ConferenciaEmpenhoDTO.
 */
package br.com.ralronex.almoxarifado.client;

import br.com.ralronex.almoxarifado.dto.ConferenciaEmpenhoDTO;
import br.com.ralronex.almoxarifado.dto.FindConferenciaEmpenhoDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The base address comes from the eureka-host property, with a local default when it is unset, and
 * the method's path is appended after almoxarifado-api.
 */
@FeignClient(name = "empenho", url = "${eureka-host:http://localhost:8761}/almoxarifado-api")
public interface EmpenhoClient {

    @PostMapping("api/empenhos/conferencia")
    List<ConferenciaEmpenhoDTO> findMovimentacoes(@RequestBody FindConferenciaEmpenhoDTO filtro);
}
