/*
 * Callback invoked with the position of a clicked list item.
 */
package tech.elrovik.com.elevatorinspectsz.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
