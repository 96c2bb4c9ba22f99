package com.dranonor.mame4droid.gameview

import com.google.gson.Gson
import com.dranonor.mame4droid.MAME4droid
import com.tencent.mmkv.MMKV

object MMKVUtils {

    /**
     * Settings are stored as JSON per rom name; an absent entry decodes to a default LayoutSeting.
     */
    fun getSetingInfo(): LayoutSeting {
        var mkv = MMKV.mmkvWithID("MAME4", MMKV.MULTI_PROCESS_MODE)
        val gson = Gson()
        val jsonString = gson.toJson(LayoutSeting())
        val objLayoutSeting: LayoutSeting = gson.fromJson(mkv.decodeString(MAME4droid.romname, jsonString), LayoutSeting::class.java)
        return objLayoutSeting
    }

    fun setSetingInfo(obj: LayoutSeting): Boolean {
        var mkv = MMKV.mmkvWithID("MAME4", MMKV.MULTI_PROCESS_MODE)
        val gson = Gson()
        val jsonString = gson.toJson(obj)
        return mkv.encode(MAME4droid.romname, jsonString)
    }

    fun deleteSetingInfo(){
        // Removes only the current rom's entry.
        MMKV.mmkvWithID("MAME4", MMKV.MULTI_PROCESS_MODE).removeValueForKey(MAME4droid.romname)

    }
}
