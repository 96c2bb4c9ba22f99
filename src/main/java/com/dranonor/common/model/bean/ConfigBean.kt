package com.dranonor.common.model.bean

/**
 * One value of the server's configuration (/mobile/lmconfig/getMobileConfigValue).
 */
data class ConfigBean(val configKey: String? = null, val configValue: String = "")
