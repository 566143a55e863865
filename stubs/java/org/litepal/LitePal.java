/*
 * Stand-in for LitePal's LitePal (LitePal is not served by any registry here): the queries the
 * program makes, run on Android's own SQLite through the table of each saved class.
 */
package org.litepal;

import android.content.ContentValues;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class LitePal {

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalSupport.table(modelClass).delete(LitePalSupport.tableName(modelClass),
                FluentQuery.clause(conditions), FluentQuery.arguments(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePalSupport.table(modelClass).update(LitePalSupport.tableName(modelClass), values,
                FluentQuery.clause(conditions), FluentQuery.arguments(conditions));
    }
}
