package com.dranonor.common.model.bean

/**
 * The BIOS package the server offers (/mobile/bios/getBiosInfo).
 */
data class BiosBean(val biosUrl: String = "", val version: String? = null)
