package com.dranonor.pay_module.entity

/**
 * The data field of a server answer read on its own.
 */
class TmpData(val data: String)
