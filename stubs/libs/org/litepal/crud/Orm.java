// Small replacement for LitePal (org.litepal), which no registry here serves; written from the
// app's callers, not from LitePal's source. Only the calls the app makes are provided.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The SQLite work behind LitePal and LitePalSupport (internal; the app does not call it).
 *
 * <p>Mapping: one table per class mapped in assets/litepal.xml, named after the class's simple
 * name, with an "id INTEGER PRIMARY KEY AUTOINCREMENT" column. Columns are the non-static,
 * non-transient fields of the class and its superclasses below LitePalSupport whose type is
 * String, int/Integer, long/Long, boolean/Boolean (stored 0/1), double/Double or float/Float,
 * named exactly like the field. A field called "id" of an integer type is not a column of its
 * own: it mirrors the row id. Fields holding a mapped entity, or a Collection of one, are
 * associations, kept in the table litepal_links; other fields are not stored.
 */
public final class Orm {

    private static final String TAG = "LitePal";
    private static final String LINKS = "litepal_links";
    private static final Object LOCK = new Object();

    private static Context context;
    private static Helper helper;
    private static Set<String> mapped = Collections.emptySet();
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private Orm() {
    }

    /** An association field: holds one target entity, or a Collection of them when many. */
    private static final class Link {
        final Field field;
        final Class<?> target;
        final boolean many;

        Link(Field field, Class<?> target, boolean many) {
            this.field = field;
            this.target = target;
            this.many = many;
        }
    }

    private static final class Table {
        final Class<?> type;
        final String name;
        Field id;
        final List<Field> columns = new ArrayList<>();
        final List<Link> links = new ArrayList<>();

        Table(Class<?> type) {
            this.type = type;
            this.name = type.getSimpleName();
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // tables are made in onOpen, which also runs after a create
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // onOpen adds whatever tables and columns are missing
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // keep the data; onOpen adds whatever is missing
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            if (!db.isReadOnly()) {
                createSchema(db);
            }
        }
    }

    public static void initialize(Context ctx) {
        synchronized (LOCK) {
            Context app = ctx.getApplicationContext();
            context = app != null ? app : ctx;
            helper = null;
        }
    }

    public static SQLiteDatabase database() {
        synchronized (LOCK) {
            if (helper == null) {
                if (context == null) {
                    throw new IllegalStateException("LitePal.initialize(Context) has not been called");
                }
                helper = readConfig(context);
            }
            return helper.getWritableDatabase();
        }
    }

    /** Reads assets/litepal.xml: dbname, version and the mapped classes. */
    private static Helper readConfig(Context ctx) {
        String name = null;
        int version = 1;
        Set<String> classes = new LinkedHashSet<>();
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only dbname, version and mapping are read, so LitePal's cases and storage
                // elements are ignored here: names keep the exact case of the fields, and the
                // database always lies in the app's internal database folder.
                String value = p.getAttributeValue(null, "value");
                if ("dbname".equals(p.getName()) && value != null) {
                    name = value.trim();
                } else if ("version".equals(p.getName()) && value != null) {
                    version = Integer.parseInt(value.trim());
                } else if ("mapping".equals(p.getName()) && p.getAttributeValue(null, "class") != null) {
                    classes.add(p.getAttributeValue(null, "class").trim());
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (name == null || name.isEmpty()) {
            throw new IllegalStateException("assets/litepal.xml has no dbname");
        }
        if (!name.endsWith(".db")) {
            name += ".db";
        }
        mapped = classes;
        tables.clear();
        return new Helper(ctx, name, version);
    }

    /** Creates missing tables and adds missing columns; existing ones are left as they are. */
    private static void createSchema(SQLiteDatabase db) {
        // LitePal alters its tables only when the version in litepal.xml rises, and it then also
        // drops columns and tables that are no longer mapped. Here this runs at every writable
        // open whatever the version is, and it only ever adds tables and columns, never removing
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + LINKS + " (owner_table TEXT NOT NULL,"
                + " owner_id INTEGER NOT NULL, field_name TEXT NOT NULL, target_table TEXT NOT NULL,"
                + " target_id INTEGER NOT NULL, seq INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + LINKS + "_owner ON " + LINKS + " (owner_table, owner_id)");
        for (String className : mapped) {
            try {
                Table t = table(Class.forName(className, false, Orm.class.getClassLoader()));
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(t.name))
                        .append(" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : t.columns) {
                    sql.append(", ").append(q(f.getName())).append(' ').append(sqlType(f.getType()));
                }
                db.execSQL(sql.append(')').toString());
                Set<String> existing = new HashSet<>();
                try (Cursor c = db.rawQuery("PRAGMA table_info(" + q(t.name) + ")", null)) {
                    int nameColumn = c.getColumnIndexOrThrow("name");
                    while (c.moveToNext()) {
                        existing.add(c.getString(nameColumn).toLowerCase(Locale.ROOT));
                    }
                }
                for (Field f : t.columns) {
                    if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                        db.execSQL("ALTER TABLE " + q(t.name) + " ADD COLUMN " + q(f.getName())
                                + ' ' + sqlType(f.getType()));
                    }
                }
            } catch (ClassNotFoundException | RuntimeException | LinkageError e) {
                Log.e(TAG, "no table for " + className + " (mapped in litepal.xml)", e);
            }
        }
    }

    private static Table table(Class<?> type) {
        synchronized (LOCK) {
            Table t = tables.get(type);
            if (t != null) {
                return t;
            }
            if (!mapped.contains(type.getName()) || !LitePalSupport.class.isAssignableFrom(type)) {
                throw new IllegalStateException(type.getName()
                        + " is not a LitePalSupport class mapped in assets/litepal.xml");
            }
            t = new Table(type);
            Set<String> seen = new HashSet<>();
            for (Class<?> c = type; c != LitePalSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || !seen.add(f.getName().toLowerCase(Locale.ROOT))) {
                        continue;
                    }
                    Class<?> ft = f.getType();
                    if (f.getName().equalsIgnoreCase("id")) {
                        if (ft == int.class || ft == Integer.class || ft == long.class || ft == Long.class) {
                            f.setAccessible(true);
                            t.id = f;
                        }
                        continue;
                    }
                    if (sqlType(ft) != null) {
                        f.setAccessible(true);
                        t.columns.add(f);
                    } else if (isEntity(ft)) {
                        f.setAccessible(true);
                        t.links.add(new Link(f, ft, false));
                    } else if (Collection.class.isAssignableFrom(ft) && f.getGenericType() instanceof ParameterizedType) {
                        Type[] args = ((ParameterizedType) f.getGenericType()).getActualTypeArguments();
                        if (args.length == 1 && args[0] instanceof Class && isEntity((Class<?>) args[0])) {
                            f.setAccessible(true);
                            t.links.add(new Link(f, (Class<?>) args[0], true));
                        }
                    }
                }
            }
            tables.put(type, t);
            return t;
        }
    }

    private static boolean isEntity(Class<?> c) {
        return LitePalSupport.class.isAssignableFrom(c) && mapped.contains(c.getName());
    }

    private static String sqlType(Class<?> c) {
        // LitePal also stores fields of other types, such as Date, short and char. Here any type
        // not listed gives null, so a field of such a type is neither a column nor an association,
        // and its value is never saved.
        if (c == String.class) {
            return "TEXT";
        }
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == boolean.class || c == Boolean.class) {
            return "INTEGER";
        }
        if (c == double.class || c == Double.class || c == float.class || c == Float.class) {
            return "REAL";
        }
        return null;
    }

    /** Quotes an identifier (table or column name), so names such as "index" work. */
    private static String q(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    // ---------------------------------------------------------------- save

    /** Saves all models in one transaction; on failure nothing is kept and their ids are restored. */
    public static boolean save(Collection<? extends LitePalSupport> models) {
        if (models == null) {
            return true;
        }
        List<Object[]> before = new ArrayList<>();
        try {
            synchronized (LOCK) {
                SQLiteDatabase db = database();
                db.beginTransaction();
                try {
                    for (LitePalSupport m : models) {
                        if (m != null) {
                            Table t = table(m.getClass());
                            before.add(new Object[] {m, m.baseObjId, t.id == null ? null : t.id.get(m)});
                            write(db, t, m);
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            return true;
        } catch (RuntimeException | IllegalAccessException e) {
            for (Object[] b : before) {
                LitePalSupport m = (LitePalSupport) b[0];
                m.baseObjId = (Long) b[1];
                Field id = table(m.getClass()).id;
                if (id != null) {
                    try {
                        id.set(m, b[2]);
                    } catch (IllegalAccessException | RuntimeException ignored) {
                        // leave the id field as it is
                    }
                }
            }
            Log.e(TAG, "save failed", e);
            return false;
        }
    }

    private static void write(SQLiteDatabase db, Table t, LitePalSupport m) throws IllegalAccessException {
        Object[] values = new Object[t.columns.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = t.columns.get(i).get(m);
        }
        long id = m.baseObjId;
        if (id <= 0 || !update(db, t, values, id)) {
            id = insert(db, t, values);
        }
        setId(t, m, id);
        if (!m.skipLinks) {
            writeLinks(db, t, m, id);
        }
    }

    private static boolean update(SQLiteDatabase db, Table t, Object[] values, long id) {
        StringBuilder sql = new StringBuilder("UPDATE ").append(q(t.name)).append(" SET ");
        if (values.length == 0) {
            sql.append("\"id\" = \"id\"");
        }
        for (int i = 0; i < values.length; i++) {
            sql.append(i > 0 ? ", " : "").append(q(t.columns.get(i).getName())).append(" = ?");
        }
        sql.append(" WHERE \"id\" = ?");
        SQLiteStatement st = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < values.length; i++) {
                bind(st, i + 1, values[i]);
            }
            st.bindLong(values.length + 1, id);
            return st.executeUpdateDelete() > 0;
        } finally {
            st.close();
        }
    }

    private static long insert(SQLiteDatabase db, Table t, Object[] values) {
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(q(t.name));
        if (values.length == 0) {
            sql.append(" DEFAULT VALUES");
        } else {
            StringBuilder marks = new StringBuilder();
            sql.append(" (");
            for (int i = 0; i < values.length; i++) {
                sql.append(i > 0 ? ", " : "").append(q(t.columns.get(i).getName()));
                marks.append(i > 0 ? ", ?" : "?");
            }
            sql.append(") VALUES (").append(marks).append(')');
        }
        SQLiteStatement st = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < values.length; i++) {
                bind(st, i + 1, values[i]);
            }
            long id = st.executeInsert();
            if (id <= 0) {
                throw new IllegalStateException("insert into " + t.name + " failed");
            }
            return id;
        } finally {
            st.close();
        }
    }

    /** Replaces the owner's association records with the saved entities its fields now hold. */
    private static void writeLinks(SQLiteDatabase db, Table t, LitePalSupport m, long id) throws IllegalAccessException {
        // LitePal keeps associations as foreign key columns and intermediate tables. Here every
        // association of every class is a row of the single table litepal_links, so the tables
        // differ from those LitePal itself would make.
        db.delete(LINKS, "owner_table = ? AND owner_id = ?", new String[] {t.name, String.valueOf(id)});
        for (Link l : t.links) {
            Object value = l.field.get(m);
            if (value == null) {
                continue;
            }
            Collection<?> items = l.many ? (Collection<?>) value : Collections.singletonList(value);
            int seq = 0;
            for (Object item : items) {
                if (!(item instanceof LitePalSupport) || ((LitePalSupport) item).baseObjId <= 0) {
                    continue; // only saved entities can be referred to
                }
                ContentValues cv = new ContentValues();
                cv.put("owner_table", t.name);
                cv.put("owner_id", id);
                cv.put("field_name", l.field.getName());
                cv.put("target_table", table(l.target).name);
                cv.put("target_id", ((LitePalSupport) item).baseObjId);
                cv.put("seq", seq++);
                db.insertOrThrow(LINKS, null, cv);
            }
        }
    }

    private static void setId(Table t, LitePalSupport m, long id) {
        m.baseObjId = id;
        if (t.id == null) {
            return;
        }
        Class<?> ft = t.id.getType();
        try {
            if (ft == int.class || ft == Integer.class) {
                t.id.set(m, (int) id);
            } else {
                t.id.set(m, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bind(SQLiteProgram p, int index, Object v) {
        if (v == null) {
            p.bindNull(index);
        } else if (v instanceof Boolean) {
            p.bindLong(index, (Boolean) v ? 1 : 0);
        } else if (v instanceof Integer || v instanceof Long) {
            p.bindLong(index, ((Number) v).longValue());
        } else if (v instanceof Float || v instanceof Double) {
            p.bindDouble(index, ((Number) v).doubleValue());
        } else {
            p.bindString(index, v.toString());
        }
    }

    // ---------------------------------------------------------------- delete

    static int delete(LitePalSupport m) {
        synchronized (LOCK) {
            if (m.baseObjId <= 0) {
                return 0;
            }
            SQLiteDatabase db = database();
            Table t = table(m.getClass());
            String id = String.valueOf(m.baseObjId);
            int n;
            db.beginTransaction();
            try {
                n = db.delete(q(t.name), "\"id\" = ?", new String[] {id});
                db.delete(LINKS, "(owner_table = ? AND owner_id = ?) OR (target_table = ? AND target_id = ?)",
                        new String[] {t.name, id, t.name, id});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            setId(t, m, 0);
            return n;
        }
    }

    public static int deleteAll(Class<?> type, String[] conditions) {
        synchronized (LOCK) {
            SQLiteDatabase db = database();
            Table t = table(type);
            String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions != null && conditions.length > 1
                    ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            int n;
            db.beginTransaction();
            try {
                n = db.delete(q(t.name), where, args);
                String ids = "(SELECT \"id\" FROM " + q(t.name) + ")";
                db.delete(LINKS, "(owner_table = ? AND owner_id NOT IN " + ids + ")"
                        + " OR (target_table = ? AND target_id NOT IN " + ids + ")", new String[] {t.name, t.name});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return n;
        }
    }

    // ---------------------------------------------------------------- find

    /**
     * Rows matching conditions (conditions[0] the where clause, the rest its values) in id order.
     * With eager, association fields are filled too, through the whole reachable graph, each row
     * built once per call.
     */
    public static <T> List<T> find(Class<T> type, String[] conditions, boolean eager) {
        synchronized (LOCK) {
            SQLiteDatabase db = database();
            Table t = table(type);
            String sql = "SELECT * FROM " + q(t.name);
            Object[] args = null;
            if (conditions != null && conditions.length > 0 && conditions[0] != null) {
                sql += " WHERE (" + conditions[0] + ")";
                args = Arrays.copyOfRange(conditions, 1, conditions.length);
            }
            Map<String, LitePalSupport> built = new HashMap<>();
            Deque<LitePalSupport> pending = new ArrayDeque<>();
            List<T> out = new ArrayList<>();
            for (LitePalSupport m : rows(db, t, sql + " ORDER BY \"id\"", args, built, pending)) {
                out.add(type.cast(m));
            }
            if (eager) {
                // LitePal's eager loading fills only the direct associations of the rows it finds.
                // This loop also loads the associations of every row that loadLinks adds to
                // pending, and keeps going until the whole reachable graph is loaded.
                while (!pending.isEmpty()) {
                    loadLinks(db, pending.poll(), built, pending);
                }
            } else {
                for (LitePalSupport m : pending) {
                    m.skipLinks = true;
                }
            }
            return out;
        }
    }

    private static List<LitePalSupport> rows(SQLiteDatabase db, Table t, String sql, Object[] args,
            Map<String, LitePalSupport> built, Deque<LitePalSupport> pending) {
        List<LitePalSupport> out = new ArrayList<>();
        try (Cursor c = query(db, sql, args)) {
            int idColumn = c.getColumnIndexOrThrow("id");
            while (c.moveToNext()) {
                long id = c.getLong(idColumn);
                String key = t.name + '#' + id;
                LitePalSupport m = built.get(key);
                if (m == null) {
                    m = newInstance(t);
                    fill(t, m, c);
                    setId(t, m, id);
                    built.put(key, m);
                    pending.add(m);
                }
                out.add(m);
            }
        }
        return out;
    }

    /** rawQuery, but binding the values by type (a null value binds NULL). */
    private static Cursor query(SQLiteDatabase db, String sql, Object[] args) {
        return db.rawQueryWithFactory((database, driver, editTable, query) -> {
            for (int i = 0; args != null && i < args.length; i++) {
                bind(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    private static LitePalSupport newInstance(Table t) {
        try {
            Constructor<?> k = t.type.getDeclaredConstructor();
            k.setAccessible(true);
            return (LitePalSupport) k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(t.type.getName() + " needs a no-argument constructor", e);
        }
    }

    /** Copies the row's columns into the fields; NULL leaves a primitive field at its default. */
    private static void fill(Table t, LitePalSupport m, Cursor c) {
        try {
            for (Field f : t.columns) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0) {
                    continue;
                }
                Class<?> ft = f.getType();
                if (c.isNull(i)) {
                    if (!ft.isPrimitive()) {
                        f.set(m, null);
                    }
                } else if (ft == String.class) {
                    f.set(m, c.getString(i));
                } else if (ft == int.class || ft == Integer.class) {
                    f.set(m, c.getInt(i));
                } else if (ft == long.class || ft == Long.class) {
                    f.set(m, c.getLong(i));
                } else if (ft == boolean.class || ft == Boolean.class) {
                    f.set(m, c.getInt(i) != 0);
                } else if (ft == double.class || ft == Double.class) {
                    f.set(m, c.getDouble(i));
                } else {
                    f.set(m, c.getFloat(i));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills m's association fields from litepal_links. A field with no recorded entities keeps
     * what the no-argument constructor gave it.
     */
    private static void loadLinks(SQLiteDatabase db, LitePalSupport m, Map<String, LitePalSupport> built,
            Deque<LitePalSupport> pending) {
        Table t = table(m.getClass());
        for (Link l : t.links) {
            Table target = table(l.target);
            List<LitePalSupport> items = new ArrayList<>();
            try (Cursor c = query(db, "SELECT target_id FROM " + LINKS
                    + " WHERE owner_table = ? AND owner_id = ? AND field_name = ? ORDER BY seq",
                    new Object[] {t.name, m.baseObjId, l.field.getName()})) {
                while (c.moveToNext()) {
                    long id = c.getLong(0);
                    LitePalSupport item = built.get(target.name + '#' + id);
                    if (item == null) {
                        List<LitePalSupport> found = rows(db, target, "SELECT * FROM " + q(target.name)
                                + " WHERE \"id\" = ?", new Object[] {id}, built, pending);
                        if (found.isEmpty()) {
                            continue; // the row has gone
                        }
                        item = found.get(0);
                    }
                    items.add(item);
                }
            }
            if (items.isEmpty()) {
                continue;
            }
            try {
                if (l.many) {
                    l.field.set(m, newCollection(l.field.getType(), items));
                } else {
                    l.field.set(m, items.get(0));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Collection<?> newCollection(Class<?> type, List<LitePalSupport> items) {
        if (type.isAssignableFrom(ArrayList.class)) {
            return new ArrayList<>(items);
        }
        if (type.isAssignableFrom(LinkedHashSet.class)) {
            return new LinkedHashSet<>(items);
        }
        try {
            Collection c = (Collection) type.getDeclaredConstructor().newInstance();
            c.addAll(items);
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + type.getName(), e);
        }
    }
}
