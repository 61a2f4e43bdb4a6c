// Small replacement for LitePal (org.litepal), which no registry here serves; written from the
// app's callers, not from LitePal's source. Only the calls the app makes are provided.
package org.litepal.crud;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;

/**
 * Base class of the app's entities. The row id lives in a transient field, so Gson never sends it
 * to the server, while Java serialization (Intent/Bundle extras) still carries it through
 * writeObject/readObject, so a passed-on entity still updates its own row.
 */
public class LitePalSupport implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Row id in the entity's table; 0 while not saved. */
    transient long baseObjId;

    /** Set on rows loaded without eager loading: their association fields were never filled. */
    transient boolean skipLinks;

    /**
     * Inserts the row, or updates it if this object was saved before (inserting again if the row
     * has been deleted meanwhile). Also records which saved entities its entity and entity-list
     * fields hold. Returns false if the database refused it.
     */
    public boolean save() {
        return Orm.save(Collections.singletonList(this));
    }

    /** Deletes this object's row (and its association records); returns the rows deleted. */
    public int delete() {
        return Orm.delete(this);
    }

    /** True once saved or loaded, until deleted. */
    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Makes the object unsaved, so its next save inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeLong(baseObjId);
        out.writeBoolean(skipLinks);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        baseObjId = in.readLong();
        skipLinks = in.readBoolean();
    }
}
