// Stand-in for LitePal (not served): a small SQLite mapping of a model's fields, one table a class,
// an "id" primary key; every value goes in as a parameter.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        // The name is fixed here, whereas LitePal takes the database name, version and mapped
        // classes from assets/litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    /** The table of a model class, made on first use: one column for each of its stored fields. */
    public static synchronized String table(Class<?> type) {
        String name = type.getSimpleName().toLowerCase();
        if (!created.add(type)) {
            return name;
        }
        // Columns get no declared type here, whereas LitePal gives each column an SQL type that
        // follows its field's Java type.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            sql.append(", ").append(field.getName());
        }
        db.execSQL(sql.append(")").toString());
        return name;
    }

    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static long insert(Class<?> type, ContentValues values) {
        return db.insert(table(type), null, values);
    }

    /** conditions[0] is the WHERE clause, the rest are its arguments. */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static int delete(Class<?> type, long id) {
        return db.delete(table(type), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return db.update(table(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            String[] args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
            List<T> result = new ArrayList<>();
            List<Field> fields = fields(type);
            // Rows come back ordered by id here; LitePal's find() sets no order unless order() is
            // called.
            try (Cursor cursor = db.query(table(type), null, conditions[0], args, null, null, "id")) {
                Field id = type.getDeclaredField("id");
                id.setAccessible(true);
                while (cursor.moveToNext()) {
                    T model = type.getDeclaredConstructor().newInstance();
                    id.setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    for (Field field : fields) {
                        field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }
}
