package com.dranonor.mame4droid.gameview

import kotlin.jvm.functions.Function0

/**
 *  @Description: initializes the one-key skill mapping, key - game key, value - key nickname
 */
internal object OneKeySkillMapInit : Function0<MutableMap<String, String>> {
    /**
     * Returns a new empty map on every call.
     */
    override fun invoke(): MutableMap<String, String> {
        return mutableMapOf()
    }
}
