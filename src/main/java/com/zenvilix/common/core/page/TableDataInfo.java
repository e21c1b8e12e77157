package com.zenvilix.common.core.page;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of table rows with the total row count.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TableDataInfo<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private long total;

    private List<T> rows;
}
