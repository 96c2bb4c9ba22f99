package com.dranonor.mame4droid.viewmodel

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.VibrateUtils
import com.dranonor.mame4droid.gamekeyboard.KeyMap
import java.io.File
import kotlinx.coroutines.delay

/** How long each step of a one-key skill is held. */
const val SKILL_STEP_MILLIS = 50L

private val stickValues = mapOf(
    KeyMap.STICK_UP_LEFT to (KeyMap.UP_VALUE or KeyMap.LEFT_VALUE),
    KeyMap.STICK_UP to KeyMap.UP_VALUE,
    KeyMap.STICK_UP_RIGHT to (KeyMap.UP_VALUE or KeyMap.RIGHT_VALUE),
    KeyMap.STICK_LEFT to KeyMap.LEFT_VALUE,
    KeyMap.STICK_RIGHT to KeyMap.RIGHT_VALUE,
    KeyMap.STICK_DOWN_LEFT to (KeyMap.DOWN_VALUE or KeyMap.LEFT_VALUE),
    KeyMap.STICK_DOWN to KeyMap.DOWN_VALUE,
    KeyMap.STICK_DOWN_RIGHT to (KeyMap.DOWN_VALUE or KeyMap.RIGHT_VALUE),
)

/** A short buzz for a key press. */
fun vibrateEffect() {
    VibrateUtils.vibrate(30L)
}

/**
 * Plays the one-key skill [keyContent] ("S1".."S5") from the game's macro file, a line such as
 * "S1=2,3,A" in <documents>/dranonor/macro/<rom>.txt: each step, a stick position (KeyMap.STICK_*)
 * or buttons, is pressed for SKILL_STEP_MILLIS and released.
 */
suspend fun actionSkillEffect(keyContent: String, vm: MameShareViewModel) {
    val macro = File(PathUtils.getExternalAppDocumentsPath() + "/dranonor/macro/" + vm.romName + ".txt")
    if (!macro.exists()) return
    val steps = macro.readLines().firstOrNull { it.startsWith("$keyContent=") }?.substringAfter("=") ?: return
    steps.split(",").map { it.trim() }.forEach { step ->
        val value = step.toIntOrNull()?.let { stickValues[it] ?: 0 } ?: KeyMap.getKeyValue(vm.gameType, step)
        vm.addInputValue(value)
        delay(SKILL_STEP_MILLIS)
        vm.removeInputValue(value)
    }
}
