package com.dranonor.baselibrary.http.exception

/**
 * An error the server reported in its answer.
 */
class ApiException(message: String) : Exception(message)
