/*
 * Assigns each bindable property name a fixed integer id, with 0 reserved for _all;
 * DataBinderMapperImpl's InnerBrLookup maps these same ids back to their names.
 */
package tech.elrovik.com.elevatorinspectsz;

public class BR {
    public static final int _all = 0;

    public static final int currentStateLabel = 1;

    public static final int emptyIconRes = 2;

    public static final int model = 3;

    public static final int statusModel = 4;

    public static final int uiHandler = 5;

    public static final int viewHolder = 6;
}
