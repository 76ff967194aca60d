/*
 * Declares a Spring Cloud OpenFeign client for bank accounts in the accounting service. Each of
 * its four methods issues a GET with the same three query parameters, entidade, dataInicial and
 * dataFinal, and decodes the reply as a list of bank-account DTOs. The methods differ only in the
 * path, which selects which dated event the server filters on.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.ContaBancariaDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "contabilidade", contextId = "contaBancariaFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api")
public interface ContaBancariaFeignClient {

    /**
     * With the default host, this call goes to /contabilidade-api/api/contas-bancarias/desativacao
     * with the three arguments sent as query parameters.
     */
    @GetMapping("/api" + "/contas-bancarias/desativacao")
    List<ContaBancariaDTO> findAllContasBancariasByDataDesativacao(
	    @RequestParam(name = "entidade") Long entidade,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal);
    
    @GetMapping("/api" + "/contas-bancarias/reativacao")
    List<ContaBancariaDTO> findAllContasBancariasByDataReativacao(
	    @RequestParam(name = "entidade") Long entidade,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal);
    
    /**
     * The path segment here is periodo, not cadastro, even though the method name filters by
     * registration date.
     */
    @GetMapping("/api" + "/contas-bancarias/periodo")
    List<ContaBancariaDTO> findAllContasBancariasByDataCadastro(
	    @RequestParam(name = "entidade") Long entidade,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal);

    @GetMapping("/api" + "/contas-bancarias/atualizacao")
    List<ContaBancariaDTO> findAllContasBancariasByDataAtualizacao(
	    @RequestParam(name = "entidade") Long entidade,
	    @RequestParam(name = "dataInicial") LocalDate dataInicial,
	    @RequestParam(name = "dataFinal") LocalDate dataFinal);
}
