/*
 * Stand-in for LitePal's FluentQuery (LitePal is not served by any registry here): where, order,
 * offset and limit of a query, run by find.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String[] conditions = new String[0];
    private String order;
    private int offset;
    private int limit = -1;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = limit < 0 && offset == 0 ? null : offset + "," + limit;
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePalSupport.table(modelClass).query(LitePalSupport.tableName(modelClass), null,
                clause(conditions), arguments(conditions), null, null, order, limitClause)) {
            while (cursor.moveToNext()) {
                models.add(LitePalSupport.read(modelClass, cursor));
            }
        }
        return models;
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] arguments(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
