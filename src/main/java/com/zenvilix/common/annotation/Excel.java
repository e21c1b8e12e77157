package com.zenvilix.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as a column of the Excel export.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {

    /** Column header. */
    String name() default "";

    /** Message key of the column header. */
    String key() default "";

    /** Date pattern of a Date column, e.g. yyyy-MM-dd HH:mm:ss. */
    String dateFormat() default "";

    /** Value mapping, e.g. "0=No,1=Yes"; the labels may be message keys. */
    String readConverterExp() default "";

    /** Column width in characters. */
    double width() default 16;

    ColumnType cellType() default ColumnType.STRING;

    enum ColumnType {
        NUMERIC, STRING
    }
}
