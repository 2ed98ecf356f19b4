// Stands in for LitePal (org.litepal), which no registry serves: models stored in Android's SQLite.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.initialize(context);
    }

    /**
     * The first string is a where clause with ? placeholders; the rest are its arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * Deletes the matching rows before this returns; the listener hears the count on the main
     * thread.
     */
    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(DataHandler.deleteAll(modelClass, conditions));
    }
}
