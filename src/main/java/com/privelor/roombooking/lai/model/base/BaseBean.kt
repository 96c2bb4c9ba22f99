/*
 * Generic response wrapper that pairs a payload of type T with its Meta.
 */
package com.privelor.roombooking.lai.model.base

data class BaseBean<T>(
    val `data`: T,
    val meta: Meta
)
