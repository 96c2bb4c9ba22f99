/*
 * Read-only access to the emulator's settings. Every property has a custom getter that calls
 * SPStaticUtils with its key and a fallback, through flag or number for Booleans and Ints. Nothing
 * is cached, so each read sees the latest stored value. Only the vibration setting can be written
 * here, and isSupportVibration and setSupportVibration use the same key.
 */
package com.dranonor.mame4droid.prefs

import com.blankj.utilcode.util.SPStaticUtils

/**
 * The player's emulator settings, kept in the app's default preferences; absent ones have the
 * engine's defaults.
 */
object EmulatorPrefs {
    const val PREF_RENDER_SW = 1

    /**
     * Both helpers return the stored value when the key exists and the given default otherwise.
     * That is how an unset preference reads as the default written beside its key.
     */
    private fun flag(key: String, default: Boolean) = SPStaticUtils.getBoolean(key, default)
    private fun number(key: String, default: Int) = SPStaticUtils.getInt(key, default)

    val isFPSShowed get() = flag("PREF_FPS_SHOWED", false)
    val isShowInfoWarnings get() = flag("PREF_SHOW_INFO_WARNINGS", false)
    val isIdleWait get() = flag("PREF_IDLE_WAIT", true)
    val isThrottle get() = flag("PREF_THROTTLE", true)
    val isAutosave get() = flag("PREF_AUTOSAVE", false)
    val isCheat get() = flag("PREF_CHEAT", true)
    val isAutoSwitchRes get() = flag("PREF_AUTO_SWITCH_RES", true)
    val isDoubleBuffer get() = flag("PREF_DOUBLE_BUFFER", true)
    val isPlayerXasPlayer1 get() = flag("PREF_PLAYER_X_AS_PLAYER1", false)
    val isSaveLoadCombo get() = flag("PREF_SAVE_LOAD_COMBO", false)
    val isHiscore get() = flag("PREF_HISCORE", false)
    val isVectorBeam2x get() = flag("PREF_VECTOR_BEAM2X", true)
    val isVectorAntialias get() = flag("PREF_VECTOR_ANTIALIAS", true)
    val isVectorFlicker get() = flag("PREF_VECTOR_FLICKER", false)
    val isRenderRGB get() = flag("PREF_RENDER_RGB", true)
    val isMouseEnabled get() = flag("PREF_MOUSE_ENABLED", false)

    val soundValue get() = number("PREF_SOUND_VALUE", 44100)
    val frameSkipValue get() = number("PREF_FRAME_SKIP", 0)
    val emulatedResolution get() = number("PREF_EMULATED_RESOLUTION", 0)
    val forcedPixelAspect get() = number("PREF_FORCED_PIXEL_ASPECT", 0)
    val autofireValue get() = number("PREF_AUTOFIRE", 0)
    val netplayDelay get() = number("PREF_NETPLAY_DELAY", 0)
    val videoRenderMode get() = number("PREF_VIDEO_RENDER_MODE", 2)
    val imageEffectValue get() = number("PREF_IMAGE_EFFECT", 0)
    val refresh get() = number("PREF_REFRESH", 60)
    val emulatedSpeed get() = number("PREF_EMULATED_SPEED", 100)
    val vSync get() = number("PREF_VSYNC", 0)
    val soundEngine get() = number("PREF_SOUND_ENGINE", 1)
    val soundDeviceFrames get() = number("PREF_SOUND_DEVICE_FRAMES", 0)
    val soundDeviceSr get() = number("PREF_SOUND_DEVICE_SR", 44100)
    /**
     * Read directly rather than through a helper, since flag and number cover only Boolean and
     * Int.
     */
    val customBIOS: String get() = SPStaticUtils.getString("PREF_CUSTOM_BIOS", "")

    fun isSupportVibration() = flag("PREF_SUPPORT_VIBRATION", false)

    /**
     * Writes the key that isSupportVibration reads, so the next read returns this value.
     */
    fun setSupportVibration(isSupport: Boolean) = SPStaticUtils.put("PREF_SUPPORT_VIBRATION", isSupport)
}
