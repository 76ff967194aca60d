/*
 * Page result: content holds one slice, totalElements the full count before slicing.
 */
package br.com.ralronex.core.utils;

import java.util.List;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EloPage<T> {
	private List<T> content;
	private long totalElements;
}
