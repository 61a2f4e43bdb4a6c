// Small replacement for LitePal (org.litepal), which no registry here serves; written from the
// app's callers, not from LitePal's source. Only the calls the app makes are provided.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Orm;

/** Static entry points used by the app. The entity tables are those mapped in assets/litepal.xml. */
public final class LitePal {

    private LitePal() {
    }

    /** Remembers the context; the database is opened (and its tables made) on first use. */
    public static void initialize(Context context) {
        Orm.initialize(context);
    }

    /** The writable database, opened on first call. */
    public static SQLiteDatabase getDatabase() {
        return Orm.database();
    }

    /**
     * conditions[0] is an SQL where clause with ? placeholders; the rest are its values, which are
     * bound as arguments. No conditions means every row.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** All rows of the entity's table in id order; isEager also loads associated entities. */
    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        // LitePal's own findAll also takes the row ids to pick; this one has no ids argument and
        // always returns every row of the table.
        return Orm.find(modelClass, null, isEager);
    }

    /** Deletes the rows matching conditions (same form as where); returns how many went. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Orm.deleteAll(modelClass, conditions);
    }

    /** Saves every entity in one transaction; false (nothing kept) if any of them fails. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        return Orm.save(collection);
    }
}
