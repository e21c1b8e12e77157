/*
 * Stores a String[] in one VARCHAR column as its items joined by commas, and splits the column
 * back into items on read. MyBatis applies it to String[] properties and VARCHAR or untyped
 * columns. A SQL NULL reads as null and an empty string as an empty array.
 */
package com.zenvilix.system.typeHandler;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.apache.ibatis.type.MappedTypes;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stores a String[] in one VARCHAR column as its items joined by commas; an empty column reads as
 * an empty array.
 */
@MappedTypes(String[].class)
@MappedJdbcTypes(value = JdbcType.VARCHAR, includeNullJdbcType = true)
public class Varchar2StringArray extends BaseTypeHandler<String[]> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, String[] parameter, JdbcType jdbcType) throws SQLException {
        // BaseTypeHandler calls this only for non-null arrays and writes SQL NULL itself
        // otherwise. For example, {"a","b"} is stored as "a,b".
        ps.setString(i, String.join(",", parameter));
    }

    @Override
    public String[] getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toArray(rs.getString(columnName));
    }

    @Override
    public String[] getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toArray(rs.getString(columnIndex));
    }

    @Override
    public String[] getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toArray(cs.getString(columnIndex));
    }

    /**
     * All three read paths share this conversion. Null is passed through so that a NULL column
     * stays null. The empty case is needed because "".split(",") returns one empty item, not an
     * empty array. For example, "x,y" becomes {"x","y"}.
     */
    private static String[] toArray(String value) {
        if (value == null) {
            return null;
        }
        return value.isEmpty() ? new String[0] : value.split(",");
    }
}
