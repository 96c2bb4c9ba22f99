package com.dranonor.network_library.api.bean

/**
 * Outcome of a login attempt and the message to show for it.
 */
class LoginResultBean(private val success: Boolean, val msg: String) {
    fun isSuccess(): Boolean = success
}
