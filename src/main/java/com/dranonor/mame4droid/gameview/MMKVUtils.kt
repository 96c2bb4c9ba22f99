/*
 * Persists a LayoutSetting per game as a JSON string in a multi-process MMKV store named MAME4,
 * keyed by MAME4droid.romname, so each rom keeps its own layout settings.
 */
package com.dranonor.mame4droid.gameview

import com.google.gson.Gson
import com.dranonor.mame4droid.MAME4droid
import com.tencent.mmkv.MMKV

object MMKVUtils {

    /**
     * Settings are stored as JSON per rom name; an absent entry decodes to a default LayoutSetting.
     */
    fun getSettingInfo(): LayoutSetting {
        var mkv = MMKV.mmkvWithID("MAME4", MMKV.MULTI_PROCESS_MODE)
        val gson = Gson()
        val jsonString = gson.toJson(LayoutSetting())
        // The key is read at call time, so the result follows whichever rom name is current.
        return gson.fromJson(mkv.decodeString(MAME4droid.romname, jsonString), LayoutSetting::class.java)
    }

    fun setSettingInfo(obj: LayoutSetting): Boolean {
        var mkv = MMKV.mmkvWithID("MAME4", MMKV.MULTI_PROCESS_MODE)
        val gson = Gson()
        val jsonString = gson.toJson(obj)
        // Returns MMKV's result for the write.
        return mkv.encode(MAME4droid.romname, jsonString)
    }

    fun deleteSettingInfo(){
        // After removal, getSettingInfo falls back to a default LayoutSetting for this rom.
        MMKV.mmkvWithID("MAME4", MMKV.MULTI_PROCESS_MODE).removeValueForKey(MAME4droid.romname)

    }
}
