// Stands in for LitePal's storage engine (org.litepal.crud), which no registry serves: one SQLite file, a table per model class, columns from the model's fields.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DataHandler {

    private static final String DB_NAME = "litepal.db";
    private static final String ID = "id";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        DataHandler.context = context.getApplicationContext();
        if (database != null) {
            database.close();
            database = null;
        }
        createdTables.clear();
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        Cursor cursor = db(modelClass).query(tableName(modelClass), null, where(conditions), whereArgs(conditions),
                null, null, orderBy, limit);
        List<T> result = new ArrayList<>();
        try {
            List<Field> fields = columnFields(modelClass);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(model, field.getType() == String.class ? cursor.getString(index) : (Object) cursor.getLong(index));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(tableName(modelClass), where(conditions), whereArgs(conditions));
    }

    /**
     * Updates every row that matches the conditions (a where clause, then its arguments) with the
     * model's values, or inserts the model when none matches.
     */
    static synchronized boolean saveOrUpdate(LitePalSupport model, String... conditions) {
        Class<?> modelClass = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(modelClass)) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else {
                    values.put(field.getName(), (Long) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = db(modelClass);
        int updated = db.update(tableName(modelClass), values, where(conditions), whereArgs(conditions));
        return updated > 0 || db.insert(tableName(modelClass), null, values) > 0;
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        if (createdTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columnFields(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * Stored fields: the non-static String and long fields declared by the model (the types the
     * app's models have).
     */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && (field.getType() == String.class || field.getType() == long.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
