/*
 * Declares a Feign client that lists bank-account responsáveis by when their responsibility ended
 * or began within a date range.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.ResponsavelContaBancariaAMDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "contabilidade", contextId = "responsavelContaBancariaFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api")
public interface ResponsavelContaBancariaFeignClient {

    /**
     * Only dataInicial and dataFinal are sent, with no entidade or exercicio. Any tenant scoping
     * is left to the server.
     */
    @GetMapping(value = "/api" + "/responsaveis-conta-bancaria/baixa")
    List<ResponsavelContaBancariaAMDTO> findBaixadosNoPeriodo(
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal);
    
    /**
     * Same parameters as findBaixadosNoPeriodo, but the inicio path selects responsáveis whose
     * term started in the range.
     */
    @GetMapping(value = "/api" + "/responsaveis-conta-bancaria/inicio")
    List<ResponsavelContaBancariaAMDTO> findIniciadosNoPeriodo(
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal);
}
