package com.privelor.roombooking.lai.model.base

/**
 * Status of an answer: a code and its message.
 */
data class Meta(
    val code: String,
    val message: String
)
