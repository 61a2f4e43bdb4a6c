/*
 * Callback contract that reports which list position the user asked to delete.
 */
package tech.elrovik.com.elevatorinspectsz.listener

interface OnDeleteClickListener {
    fun onDelete(position: Int)
}
