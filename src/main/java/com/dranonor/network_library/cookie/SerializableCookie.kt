/*
 * Copies the fields of an OkHttp Cookie into plain properties so the cookie can be
 * Java-serialized, and rebuilds a Cookie from them in cookie(). The init block fills every
 * property from the constructor argument; cookie() feeds them back into Cookie.Builder, using an
 * empty value, expiry 0 and path "/" for null fields.
 */
package com.dranonor.network_library.cookie

import java.io.Serializable

import okhttp3.Cookie

class SerializableCookie(cookie: Cookie) : Serializable {
    private val name: String
    private val value: String?
    private val expiresAt: Long?
    private val domain: String
    private val path: String?
    private val secure: Boolean?
    private val httpOnly: Boolean?
    private val hostOnly: Boolean?
    fun cookie(): Cookie? {
        val builder: Cookie.Builder = Cookie.Builder()
            .name(name)
            .value(value ?: "")
            .expiresAt(expiresAt ?: 0)
            .path(path ?: "/")
        if (secure != null && secure == true) {
            builder.secure()
        }
        if (httpOnly != null && httpOnly == true) {
            builder.httpOnly()
        }
        // A host-only cookie is rebuilt with hostOnlyDomain so it stays bound to that exact host;
        // domain() would also let it match subdomains.
        if (hostOnly != null && hostOnly == true) {
            builder.hostOnlyDomain(domain)
        } else {
            builder.domain(domain)
        }
        return builder.build()
    }

    init {
        name = cookie.name
        value = cookie.value
        expiresAt = cookie.expiresAt
        domain = cookie.domain
        path = cookie.path
        secure = cookie.secure
        httpOnly = cookie.httpOnly
        hostOnly = cookie.hostOnly
    }
}
