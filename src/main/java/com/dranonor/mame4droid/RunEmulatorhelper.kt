/*
 * Starts, restarts, pauses and stops a game through the native Emulator object, and passes the
 * user's preferences to it. launchGame either hands off to restartGame when a game is already
 * emulating, or runs init, naming, run parameters and preference push on a Default-dispatcher
 * coroutine before setting isEmulating and calling runT. Emulator.isEmulating is the shared switch
 * that gates pausing, resuming and relaunching. The paused flag and launchGameJob hold the
 * helper's own state across calls.
 */
package com.dranonor.mame4droid

import com.dranonor.mame4droid.prefs.EmulatorPrefs
import com.zhouyou.http.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

object RunEmulatorhelper {
    /**
     * Changes only when Emulator.isEmulating is true at the time of a pause or resume call.
     */
    var paused = false
    val TAG = "RunEmulatorhelper"

    fun pauseEmulator() {
        if (Emulator.isEmulating) {
            Emulator.setValue(11, 1)
            paused = true
        }
        // Audio is paused even when no game is emulating.
        Emulator.pauseAudio()
    }

    fun resumeEmulator() {
        // On an early return, audio stays paused and paused keeps its value.
        if (Emulator.isRestartNeeded()) {
            return
        }
        Emulator.resumeAudio()
        if (Emulator.isEmulating) {
            Emulator.setValue(11, 0)
            Emulator.setValue(9, 1)
            paused = false
        }
    }

    fun restartGame(romName: String, launchParameters: String, cartridgePath: String) {
        // launchParameters has the form "simulatorType|startupParam"
        val cmd = if (launchParameters.contains("|")) launchParameters.split("|") else emptyList()
        val simulatorType = cmd.getOrNull(0) ?: ""
        val startupParam = cmd.getOrNull(1) ?: ""
        LogUtil.i(TAG, "simulatorType:$simulatorType startupParam:$startupParam cartridgePath:$cartridgePath romName:$romName")
        // "|-x" yields an empty type, so romName is used here too.
        Emulator.setGameName(simulatorType.ifEmpty { romName })
        Emulator.setRunParam(startupParam, cartridgePath)
        // Unlike the launch path, this does not re-send preferences through updateEmuValues.
        Emulator.setValue(2, 1)
    }

    /**
     * Null until the first fresh launch; restarts do not replace it.
     */
    var launchGameJob: Job? = null

    fun launchGame(
        libPath: String,
        installPath: String,
        romName: String,
        launchParameters: String,
        cartridgePath: String,
        coroutineScope: CoroutineScope = GlobalScope
    ) {
        // A running emulator is reused rather than initialised a second time.
        if (Emulator.isEmulating) {
            restartGame(romName, launchParameters, cartridgePath)
            return
        }
        launchGameJob = coroutineScope.launch(Dispatchers.Default) {
            val cmd = if (launchParameters.contains("|")) launchParameters.split("|") else emptyList()
            val simulatorType = cmd.getOrNull(0) ?: ""
            val startupParam = cmd.getOrNull(1) ?: ""
            Emulator.init(libPath, installPath, simulatorType.ifEmpty { romName }, 0)
            Emulator.setGameName(simulatorType.ifEmpty { romName })
            Emulator.setRunParam(startupParam, cartridgePath)
            LogUtil.i(TAG, "simulatorType:$simulatorType startupParam:$startupParam cartridgePath:$cartridgePath romName:$romName")
            updateEmuValues()
            // Set only after init and the preference push, so a concurrent launchGame restarts
            // only a fully configured emulator.
            Emulator.isEmulating = true
            Emulator.runT()
        }
    }


    fun stopGame(coroutineScope: CoroutineScope = GlobalScope) {
        // The cancel-and-wait happens in its own coroutine, so stopGame returns before the job has
        // finished.
        coroutineScope.launch {
            launchGameJob?.cancelAndJoin()
        }
    }

    fun updateEmuValues() {
        Emulator.setOverlayFilterValue("none")
        // Each boolean preference is sent as 1 for true and 0 for false.
        Emulator.setValue(1, if (EmulatorPrefs.isFPSShowed) 1 else 0)
        Emulator.setValue(8, if (EmulatorPrefs.isShowInfoWarnings) 1 else 0)
        Emulator.setValue(10, if (EmulatorPrefs.isIdleWait) 1 else 0)
        Emulator.setValue(14, if (EmulatorPrefs.isThrottle) 1 else 0)
        Emulator.setValue(16, if (EmulatorPrefs.isAutosave) 1 else 0)
        Emulator.setValue(15, if (EmulatorPrefs.isCheat) 1 else 0)
        Emulator.setValue(13, EmulatorPrefs.soundValue)
        Emulator.setValue(12, EmulatorPrefs.frameSkipValue)
        Emulator.setValue(51, if (EmulatorPrefs.isAutoSwitchRes) 1 else 0)
        Emulator.setValue(20, EmulatorPrefs.emulatedResolution)
        Emulator.setValue(21, EmulatorPrefs.forcedPixelAspect)
        Emulator.setValue(23, if (EmulatorPrefs.isDoubleBuffer) 1 else 0)
        Emulator.setValue(24, if (EmulatorPrefs.isPlayerXasPlayer1) 1 else 0)
        Emulator.setValue(56, if (EmulatorPrefs.isSaveLoadCombo) 1 else 0)
        Emulator.setValue(31, EmulatorPrefs.autofireValue)
        Emulator.setValue(33, if (EmulatorPrefs.isHiscore) 1 else 0)
        Emulator.setValue(34, if (EmulatorPrefs.isVectorBeam2x) 1 else 0)
        Emulator.setValue(35, if (EmulatorPrefs.isVectorAntialias) 1 else 0)
        Emulator.setValue(36, if (EmulatorPrefs.isVectorFlicker) 1 else 0)
        Emulator.setValue(55, EmulatorPrefs.netplayDelay)
        // Sends 1 only when RGB rendering is on and the render mode is not PREF_RENDER_SW;
        // otherwise it sends 0.
        Emulator.setValue(
            57,
            if (EmulatorPrefs.isRenderRGB && EmulatorPrefs.videoRenderMode != EmulatorPrefs.PREF_RENDER_SW) 1 else 0
        )
        Emulator.setValue(58, EmulatorPrefs.imageEffectValue)
        Emulator.setValue(60, if (EmulatorPrefs.isMouseEnabled) 1 else 0)
        Emulator.setValue(61, EmulatorPrefs.refresh)

        Emulator.setValue(30, EmulatorPrefs.emulatedSpeed)
        Emulator.setValue(32, EmulatorPrefs.vSync)
        // Engines up to 2 map to 1 and anything higher maps to 2, so a value of 3 sends 2.
        Emulator.setValue(50, if (EmulatorPrefs.soundEngine <= 2) 1 else 2)
        Emulator.setValue(48, EmulatorPrefs.soundDeviceFrames)
        Emulator.setValue(49, EmulatorPrefs.soundDeviceSr)
        Emulator.setValueStr(9, EmulatorPrefs.customBIOS)
        Emulator.setFrameFiltering(true)
    }


}
