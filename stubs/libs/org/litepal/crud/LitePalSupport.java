// Stands in for LitePal's LitePalSupport (org.litepal.crud), which no registry serves: the base of a model stored in its own SQLite table.
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {

    /**
     * Updates every row that matches the conditions (a where clause, then its arguments) with this
     * object's values, or inserts the object when none matches. The work is done before this
     * returns; the listener hears the result on the main thread.
     */
    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(DataHandler.saveOrUpdate(this, conditions));
    }
}
