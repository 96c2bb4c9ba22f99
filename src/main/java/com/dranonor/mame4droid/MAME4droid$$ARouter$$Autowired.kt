/*
 * Copies launch extras from a MAME4droid activity's intent into its fields, and into the companion
 * fields romname and gamename. Each string keeps its current value when the intent has no extras
 * bundle or the key is missing. inject must run after the intent is set and before these fields
 * are read.
 */
package com.dranonor.mame4droid

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//从Intent中注入页面参数
class `MAME4droid$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The argument must be a MAME4droid; any other object throws ClassCastException here.
        val targetthis = `object` as MAME4droid
        // Bundle.getString with a default returns that default when the key is missing or maps to
        // null. So if "gameid" is absent, the field keeps its preset value rather than becoming
        // null.
        targetthis.gameid =
            if (targetthis.intent.extras == null) targetthis.gameid
            else targetthis.intent.extras!!.getString("gameid", targetthis.gameid)
        targetthis.levelinfo =
            if (targetthis.intent.extras == null) targetthis.levelinfo
            else targetthis.intent.extras!!.getString("levelinfo", targetthis.levelinfo)
        targetthis.layout =
            if (targetthis.intent.extras == null) targetthis.layout
            else targetthis.intent.extras!!.getString("layout", targetthis.layout)
        targetthis.gameDefaultKeyName =
            if (targetthis.intent.extras == null) targetthis.gameDefaultKeyName
            else targetthis.intent.extras!!.getString("gameDefaultKeyName", targetthis.gameDefaultKeyName)
        targetthis.onekey =
            if (targetthis.intent.extras == null) targetthis.onekey
            else targetthis.intent.extras!!.getString("onekey", targetthis.onekey)


        targetthis.gameType =
            if (targetthis.intent.extras == null) targetthis.gameType
            else targetthis.intent.extras!!.getString("gameType", targetthis.gameType)

        // getIntExtra already handles a missing extras bundle by returning the default, so it
        // needs no null check.
        targetthis.sourceType = targetthis.intent.getIntExtra("sourceType",targetthis.sourceType)

        targetthis.launchParameters =
            if (targetthis.intent.extras == null) targetthis.launchParameters
            else targetthis.intent.extras!!.getString("launchParameters", targetthis.launchParameters)

        targetthis.cartridgePath =
            if (targetthis.intent.extras == null) targetthis.cartridgePath
            else targetthis.intent.extras!!.getString("cartridgePath", targetthis.cartridgePath)
        // These are companion-level fields shared by every MAME4droid instance, so each injection
        // overwrites the values read by all of them.
        MAME4droid.romname =
            if (targetthis.intent.extras == null) MAME4droid.romname
            else targetthis.intent.extras!!.getString("romname", MAME4droid.romname)

        MAME4droid.gamename =
            if (targetthis.intent.extras == null) MAME4droid.gamename
            else targetthis.intent.extras!!.getString("gamename", MAME4droid.gamename)

    }
}
