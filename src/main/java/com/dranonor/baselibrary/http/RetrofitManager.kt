/*
 * Singleton holding the app URL and base URL as string values.
 */
package com.dranonor.baselibrary.http

object RetrofitManager {

    private const val TAG: String = "RetrofitManager"

    val appUrl: String = "https://api.example"

    val baseUrl = "https://api.example"
}
