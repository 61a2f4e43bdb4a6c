/*
 * Carries the new nickname; it stays null unless the sender sets one.
 */
package tech.elrovik.com.elevatorinspectsz.evenbus

/**
 * Sent after the user changed the nickname, so the "me" page shows the new one.
 */
class MeEvenBus {
    var nickname: String? = null
}
