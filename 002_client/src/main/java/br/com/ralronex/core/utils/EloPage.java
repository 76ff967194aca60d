package br.com.ralronex.core.utils;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EloPage<T> {
    private List<T> content;
    private long totalElements;
}
