package com.dranonor.pay_module.entity

/**
 * A VIP goods item of the pay page as the server lists it; selected marks the chosen one.
 */
class VipGoods(
    val id: Int = 0,
    val goodsName: String? = null,
    val goodsAmount: Double = 0.0,
    val goodsOriginalPrice: Double = 0.0,
    val goodsLabel: String? = null,
    val goodsColor: String? = null,
    val sort: Int = 0,
    var selected: Boolean = false
)
