/*
 * Declares the Feign client for reservas de dotação in the accounting service. Most operations
 * come in overloaded pairs on the same path: one without headers and one that also sends entidade
 * and exercicio as String HTTP headers. The caller can thus supply the tenant context explicitly
 * instead of relying on whatever the request already carries. The integracao-compras paths form a
 * separate pair for deletion and balance lookup. Creation methods send a
 * ReservaDotacaoIntegracaoDTO body and return the created ReservaDotacaoDTO.
 */
package br.com.ralronex.contabilidade.client;

import br.com.ralronex.contabilidade.client.dto.ReservaDotacaoDTO;
import br.com.ralronex.contabilidade.client.dto.ReservaDotacaoSaldoDTO;
import br.com.ralronex.contabilidade.dto.ReservaDotacaoIntegracaoDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "contabilidade", contextId = "reservaDotacaoFeignClient", url = "${eureka-host:http://localhost:8761}" + "/contabilidade-api")
public interface ReservaDotacaoFeignClient {

    /**
     * Plain creation with only the body. The next overload posts to the same path but adds the
     * entidade/exercicio headers.
     */
    @PostMapping(value = "/api" + "/reservas-dotacoes")
    ReservaDotacaoDTO createReservaDotacao(@RequestBody ReservaDotacaoIntegracaoDTO reservaDotacaoDTO);

    @PostMapping(value = "/api" + "/reservas-dotacoes")
    ReservaDotacaoDTO createReservaDotacao(
	    @RequestBody ReservaDotacaoIntegracaoDTO reservaDotacaoDTO,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);

    /**
     * This variant posts to /without-origem, and only a header-carrying form exists.
     */
    @PostMapping(value = "/api" + "/reservas-dotacoes/without-origem")
    ReservaDotacaoDTO createFromReservaDotacaoWithoutOrigem(
	    @RequestBody ReservaDotacaoIntegracaoDTO reservaDotacaoDTO,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);

    /**
     * Both overloads of this method post to solicitacao-por-reserva-manual. They differ only in
     * whether the tenant headers are sent.
     */
    @PostMapping(value = "/api" + "/reservas-dotacoes/solicitacao-por-reserva-manual")
    ReservaDotacaoDTO createFromReservaDotacaoOrigem(@RequestBody ReservaDotacaoIntegracaoDTO reservaDotacaoDTO);

    @PostMapping(value = "/api" + "/reservas-dotacoes/solicitacao-por-reserva-manual")
    ReservaDotacaoDTO createFromReservaDotacaoOrigem(
	    @RequestBody ReservaDotacaoIntegracaoDTO reservaDotacaoDTO,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);

    /**
     * The reservation id goes in the path. The overload below deletes the same resource but adds
     * the tenant headers.
     */
    @DeleteMapping(value = "/api" + "/reservas-dotacoes/{idReservaDotacao}")
    void deleteReservaDotacao(@PathVariable("idReservaDotacao") Long idReservaDotacao);

    @DeleteMapping(value = "/api" + "/reservas-dotacoes/{idReservaDotacao}")
    void deleteReservaDotacao(
	    @PathVariable("idReservaDotacao") Long idReservaDotacao,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);

    /**
     * Reads one reservation by path id, with a header-carrying twin right after.
     */
    @GetMapping(value = "/api" + "/reservas-dotacoes/{id}")
    ReservaDotacaoDTO getReservaDotacaoById(@PathVariable(name = "id") Long id);

    @GetMapping(value = "/api" + "/reservas-dotacoes/{id}")
    ReservaDotacaoDTO getReservaDotacaoById(
	    @PathVariable(name = "id") Long id,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);

    /**
     * Anulling is a POST to /{id}/anular. The annulment date is a query parameter annotated for
     * ISO date format. No tenant headers are sent and nothing is returned.
     */
    @PostMapping(value = "/api" + "/reservas-dotacoes/{id}/anular")
    void anularById(
	    @PathVariable(name = "id") Long id,
	    @RequestParam(name = "dataAnulacao") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate dataAnulacao);

    /**
     * Lists manual reservations that still have a balance for one dotação and fonte de recurso.
     * The second overload adds the tenant headers.
     */
    @GetMapping(value = "/api" + "/reservas-dotacoes/manuais-com-saldo")
    List<ReservaDotacaoDTO> findReservasManuaisByDotacaoAndFonteRecurso(
	    @RequestParam(name = "idDotacao") Long idDotacao,
	    @RequestParam(name = "idFonteRecurso") Long idFonteRecurso);

    @GetMapping(value = "/api" + "/reservas-dotacoes/manuais-com-saldo")
    List<ReservaDotacaoDTO> findReservasManuaisByDotacaoAndFonteRecurso(
	    @RequestParam(name = "idDotacao") Long idDotacao,
	    @RequestParam(name = "idFonteRecurso") Long idFonteRecurso,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);

    /**
     * Narrows by dotação and fonte plus an integration origin given as a numeric code and a String
     * id. Both overloads share this path.
     */
    @GetMapping(value = "/api" + "/reservas-dotacoes/origem-integracao")
    List<ReservaDotacaoDTO> findReservasByDotacaoAndFonteRecursoAndOrigemIntegracao(
	    @RequestParam(name = "idDotacao") Long idDotacao,
	    @RequestParam(name = "idFonteRecurso") Long idFonteRecurso,
	    @RequestParam(name = "codigoOrigemIntegracao") Long codigoOrigemIntegracao,
	    @RequestParam(name = "idOrigemIntegracao") String idOrigemIntegracao);

    @GetMapping(value = "/api" + "/reservas-dotacoes/origem-integracao")
    List<ReservaDotacaoDTO> findReservasByDotacaoAndFonteRecursoAndOrigemIntegracao(
	    @RequestParam(name = "idDotacao") Long idDotacao,
	    @RequestParam(name = "idFonteRecurso") Long idFonteRecurso,
	    @RequestParam(name = "codigoOrigemIntegracao") Long codigoOrigemIntegracao,
	    @RequestParam(name = "idOrigemIntegracao") String idOrigemIntegracao,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);

    /**
     * Deletes through the integracao-compras path rather than the plain /reservas-dotacoes/{id}
     * used by deleteReservaDotacao.
     */
    @DeleteMapping(value = "/api" + "/reservas-dotacoes/integracao-compras/{id}")
    void deletarReserva(@PathVariable("id") Long id);

    /**
     * A GET on the same integracao-compras path with tenant headers. It returns a saldo DTO
     * carrying the reserved and available amounts rather than the plain reservation DTO.
     */
    @GetMapping(value = "/api" + "/reservas-dotacoes/integracao-compras/{idReservaDotacao}")
    ReservaDotacaoSaldoDTO findReservaDotacaoWithSaldoReservadoDisponivel(
	    @PathVariable(name = "idReservaDotacao") Long idReservaDotacao,
	    @RequestHeader(name = "entidade") String entidadeId,
	    @RequestHeader(name = "exercicio") String exercicioId);
}
