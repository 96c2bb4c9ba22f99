package com.dranonor.mine_module.adapter.entity

/**
 * The VIP ad card of the Mine list; picture is the card's image address.
 */
data class AdEntity(val picture: String)
