/*
 * Both properties are nullable Strings and stay null until the caller sets them.
 */
package tech.elrovik.com.elevatorinspectsz.bean

/**
 * One entry of the letter-indexed contact list: the name and the letter it is filed under ("#"
 * for names that do not start with a letter).
 */
class SortModel {
    var name: String? = null
    var letter: String? = null
}
