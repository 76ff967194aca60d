/*
 * Starts a Spring Boot app whose Feign clients come from the packages of EmpenhoClient and
 * EmpenhoFeignClient, and on startup queries both for entidade 1, exercicio 2024 and January
 * through June 2024.
 */
package br.com.ralronex.example;

import br.com.ralronex.almoxarifado.client.EmpenhoClient;
import br.com.ralronex.almoxarifado.dto.FindConferenciaEmpenhoDTO;
import br.com.ralronex.contabilidade.client.EmpenhoFeignClient;

import java.time.LocalDate;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * Calls one endpoint of each client library against the APIs at eureka-host and prints the result.
 */
@SpringBootApplication
@EnableFeignClients(basePackageClasses = {EmpenhoClient.class, EmpenhoFeignClient.class})
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	// Spring runs this runner once after startup, so ClientsTest, which boots this class, triggers
	// these two calls as well.
	@Bean
	CommandLineRunner print(EmpenhoClient almoxarifado, EmpenhoFeignClient empenhos) {
		return args -> {
			LocalDate inicio = LocalDate.of(2024, 1, 1), fim = LocalDate.of(2024, 6, 30);
			FindConferenciaEmpenhoDTO filtro = new FindConferenciaEmpenhoDTO();
			filtro.setEntidade(1L);
			filtro.setExercicio(2024L);
			filtro.setDataInicial(inicio);
			filtro.setDataFinal(fim);
			System.out.println("Conferências do almoxarifado: " + almoxarifado.findMovimentacoes(filtro));
			// An empty fields string asks for whole EmpenhoDTO records rather than a comma list of
			// chosen fields.
			System.out.println("Empenhos do período: " + empenhos.findAllEmpenhosByDate(1L, 2024L, inicio, fim, ""));
		};
	}
}
