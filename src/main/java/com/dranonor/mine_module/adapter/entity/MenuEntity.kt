/*
 * Holds one About-us menu row as a string resource id and a drawable resource id.
 */
package com.dranonor.mine_module.adapter.entity

data class MenuEntity(val content: Int, val icon: Int)
