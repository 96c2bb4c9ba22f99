/*
 * Draws the on-screen game keyboard from the layout held in MameShareViewModel: one joystick plus
 * every visible key button, all drawn in a single full-screen Box. The settings panel and the
 * combo-key panel are added on top when their state objects are flagged to show. All of it runs
 * under an overridden density, so that dp sizes scale with the screen's shorter side.
 */
package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

import com.blankj.utilcode.util.ScreenUtils
import com.dranonor.mame4droid.viewmodel.MameShareViewModel

/**
 * 水平间距.
 */
@Composable
fun WidthSpacer(space: Dp) {
    Spacer(modifier = Modifier.size(width = space, height = 0.dp))
}

/**
 * 垂直间距.
 */
@Composable
fun HeightSpacer(space: Dp) {
    Spacer(modifier = Modifier.size(width = 0.dp, height = space))
}

/**
 * 游戏键盘界面.
 */
@Composable
fun KeyboardScreen(viewModel: MameShareViewModel) {
    // Density is the shorter screen side in pixels divided by 480, so 480 dp always spans that
    // side. For example, a 1080×2340 screen gives 1080 / 480 = 2.25 px per dp.
    CompositionLocalProvider(
        LocalDensity provides Density(
            min(
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight()
            ) / 480f
        )
    ) {
        val gameKeyboardLayout = viewModel.gameKeyboardLayout
        val keyboardSettingsPanelState = viewModel.keyboardSettingsPanelState
        val keyComboKeySettingsPanelState = viewModel.keyComboKeySettingsPanelState
        // Children of this Box are stacked from its top-left corner, and later ones are drawn
        // above earlier ones. That puts the key buttons over the joystick.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Joystick anchor drags are passed back to the view model through joystickAnchorMove.
            GameJoystick(
                gameKeyboardLayout.joystick.centerPoint,
                gameKeyboardLayout.joystick.joystickSize,
                gameKeyboardLayout.joystick.anchorSize,
                gameKeyboardLayout.joystick.sizeScale,
                gameKeyboardLayout.joystick.alpha,
                gameKeyboardLayout.joystick.isPositionEditable,
                gameKeyboardLayout.joystick.isSelected,
                false,
                viewModel,
                viewModel::joystickAnchorMove
            )
            gameKeyboardLayout.keyButtons.forEach {
                // A hidden button is not composed at all, so it neither draws nor receives
                // touches.
                if (it.isVisible) {
                    GameControllerButton(
                        it.keyType,
                        it.centerPoint,
                        it.keyWidthSize,
                        it.keyHeightSize,
                        it.sizeScale,
                        it.alpha,
                        it.keyContent,
                        it.KeyContentChinese,
                        it.keyUUID,
                        it.inputValue,
                        it.isPositionEditable,
                        it.isSelected,
                        it.isContinuousClick,
                        viewModel

                    )
                }
            }
        }
        // The panels are composed after the Box, outside it, so they come after every key in
        // drawing order.
        if (keyboardSettingsPanelState.isShow) {
            KeyboardSettingsPanel(keyboardSettingsPanelState, viewModel)
        }
        if (keyComboKeySettingsPanelState.isShow) {
            ComboKeySettingsPanel(
                keyComboKeySettingsPanelState.comboKeySettingsPanelPageList,
                viewModel
            )
        }
    }

}
