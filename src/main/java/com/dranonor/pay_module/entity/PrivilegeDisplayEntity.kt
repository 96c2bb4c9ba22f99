package com.dranonor.pay_module.entity

/**
 * Plain holder; equality, hashCode and copy come from the data class.
 */
data class PrivilegeDisplayEntity(
    val itleName: String,
    val describe: String,
    val images: List<Int>

)
