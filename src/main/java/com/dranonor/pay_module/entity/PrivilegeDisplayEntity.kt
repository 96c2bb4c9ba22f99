/*
 * Carries a title, body text and a list of integer image references.
 */
package com.dranonor.pay_module.entity

data class PrivilegeDisplayEntity(
    val title: String,
    val content: String,
    val images: List<Int>

)
