/*
 * A process-wide object that holds the captcha service's base address. setServer stores it and url
 * appends an endpoint path to it; until setServer is called, url returns the bare path. getServer
 * only normalises the address it is given and stores nothing.
 */
package com.callelix.verificationcode.network

import android.content.Context

/**
 * Where the captcha service is: the base address that captcha/get and captcha/check hang off.
 */
object Configuration {
    /** The base address, ending in "/", for example https://host/elmt/ */
    private var server = ""

    fun setServer(server: String) {
        this.server = server
    }

    /**
     * The base address made from the given one: trimmed and ending in "/", so that the endpoint
     * paths can be appended. The context is part of the callers' form; the address needs nothing
     * from it.
     */
    fun getServer(context: Context, server: String): String {
        // Whitespace is trimmed before the check, so an address ending in a slash and a space
        // gains no second slash.
        val address = server.trim()
        return if (address.endsWith("/")) address else "$address/"
    }

    /** The full address of one captcha endpoint, for example url("captcha/get"). */
    fun url(path: String): String = server + path
}
