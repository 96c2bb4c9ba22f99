package com.dranonor.mame4droid.gameview

/**
 *  @Description: initializes the normal key mapping, key - game key, value - key nickname
 */
internal object NormalKeyMapInit :
    () -> MutableMap<String, String> {
    /**
     * Returns a new empty map on every call.
     */
    override fun invoke(): MutableMap<String, String> {
        return mutableMapOf()
    }
}
