// Small replacement for LitePal (org.litepal), which no registry here serves; written from the
// app's callers, not from LitePal's source. Only the calls the app makes are provided.
package org.litepal;

import java.util.List;

import org.litepal.crud.Orm;

/** What LitePal.where(...) returns; the app only calls find(Class, boolean) on it. */
public final class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** Matching rows in id order; isEager also loads associated entities. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Orm.find(modelClass, conditions, isEager);
    }
}
