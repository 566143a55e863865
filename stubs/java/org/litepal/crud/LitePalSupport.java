/*
 * Stand-in for LitePal's LitePalSupport (LitePal is not served by any registry here): a model
 * saved in a table named after its class, one column for each field of a plain type (String,
 * numbers, boolean), with the row id in the column "id".
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.FluentQuery;
import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePalSupport {

    private static SQLiteDatabase database;
    private static Context databaseContext;
    private static final Set<Class<?>> tables = new HashSet<>();

    private transient long baseObjId;
    private final transient Set<String> toDefault = new HashSet<>();

    /** Inserts this model, or updates its row when it was saved or found before. */
    public boolean save() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = values();
        if (baseObjId > 0) {
            return db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) == 1;
        }
        baseObjId = db.insert(tableName(getClass()), null, values);
        return baseObjId > 0;
    }

    /**
     * Writes this model's values into every row that the conditions select. A number or boolean
     * at its default value (0, false) is left as it is there, unless setToDefault named it.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if ((Boolean.FALSE.equals(value) || value instanceof Number && ((Number) value).doubleValue() == 0)
                        && field.getType().isPrimitive() && !toDefault.contains(field.getName())) {
                    values.remove(field.getName());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return table(getClass()).update(tableName(getClass()), values, FluentQuery.clause(conditions),
                FluentQuery.arguments(conditions));
    }

    /** Has updateAll write the field's default value (0, false) too. */
    public void setToDefault(String fieldName) {
        toDefault.add(fieldName);
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The database, with the table of the model class created when it is first used. */
    public static synchronized SQLiteDatabase table(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (database == null || databaseContext != context) {
            // LitePal takes the database name, version and mapped classes from litepal.xml. This
            // stub always opens "litepal.db", has no version to upgrade, and creates a class's
            // table on its first use. Because the table is made with "create table if not exists",
            // a field added later never gets a column.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            databaseContext = context;
            tables.clear();
        }
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + tableName(modelClass)
                    + " (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    public static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            if (model instanceof LitePalSupport) {
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            }
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(model, value(field.getType(), cursor, index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        return cursor.getInt(index) != 0;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "real";
        return "integer";
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = modelClass; type != null && type != LitePalSupport.class && type != Object.class;
             type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // A field named id, in any case, gets no column and is not filled by read; only
                // getBaseObjId holds the row id. Date fields get no column either. LitePal, unlike
                // this stub, fills a model's id field with the row id and stores Date fields.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.getName().equalsIgnoreCase("id")
                        && (field.getType().isPrimitive() || field.getType() == String.class
                        || Number.class.isAssignableFrom(field.getType()) || field.getType() == Boolean.class)
                        && field.getType() != char.class) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
