/*
 * Draws one on-screen game controller key at a pixel center point and sends its touches either to
 * game input or to layout editing. In play mode, clickable sends press, release and cancel events
 * into a shared interaction source. A LaunchedEffect collector turns those events into view model
 * calls, and the same pressed state picks the pressed image. In edit mode, a pointerInput gesture
 * loop replaces clickable: each touch-down marks the key as being edited, and each drag delta goes
 * to the view model. The label text and its font size come from the key type and the label length.
 */
package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.viewmodel.MameShareViewModel
import com.zhouyou.http.LogUtil

/**
 * Width, height and centerPoint are in pixels. isSelected shows the pressed image whether or not
 * the key is touched, which lets a key being edited stay highlighted.
 */
@Composable
fun GameControllerButton(
    keyType: KeyType = KeyType.NORMAL_CIRCLE,
    centerPoint:IntOffset = IntOffset(0,0),
    buttonWidthPx:Int,
    buttonHeightPx:Int,
    sizeScale: Float = 1f,
    alpha: Float = 1f,
    keyContent: String = "",
    keyChinese: String = "",
    keyUUID: String = "",
    inputValue: Int = 0,
    isPositionEditable: Boolean = false,//是否可编辑位置-移动
    isSelected: Boolean = false, //外部控制是否选中--用于单个编辑
    isContinuousClick: Boolean = false,
    viewModel: MameShareViewModel
) {
// 转换为 dp
    val buttonWidth = with(LocalDensity.current) { buttonWidthPx.toDp() }
    // The pixel sizes are still used below, because the offset lambda works in pixels while size()
    // takes dp.
    val buttonHeight = with(LocalDensity.current) { buttonHeightPx.toDp() }

    // 状态管理
    val interactionSource = remember { MutableInteractionSource() }
    // isPressed stays true from a Press until its Release or Cancel. In edit mode nothing emits
    // into this source, so only isSelected can show the pressed image there.
    val isPressed by interactionSource.collectIsPressedAsState()

    // This runs on every recomposition, so it logs each time state or parameters change.
    LogUtil.i(
        "GameControllerButton",
        "keyContent:$keyContent  buttonWidthPx$buttonWidthPx  buttonHeightPx$buttonHeightPx  buttonWidthDp$buttonWidth  buttonWidthDp$buttonWidth"
    )
    // This when is an expression with no else branch, so it must cover every KeyType value, and a
    // new key type needs a branch here. In each branch, being touched or being selected picks the
    // pressed image.
    val currentResId = when (keyType) {
            KeyType.NORMAL_CIRCLE -> {
                if (!isPressed && !isSelected)
                    R.drawable.btn_circle_unpressed
                else
                    R.drawable.btn_circle_pressed
            }

            KeyType.ROUND_RECTANGLE_TOP_LEFT -> {
                if (!isPressed && !isSelected) R.drawable.button_l
                else R.drawable.button_l_press
            }

            KeyType.ROUND_RECTANGLE_TOP_RIGHT -> {
                if (!isPressed && !isSelected) R.drawable.button_r
                else R.drawable.button_r_press
            }

            KeyType.ROUND_RECTANGLE -> {
                if (!isPressed && !isSelected) R.drawable.button_rect_default
                else R.drawable.button_rect_default_press
            }

            KeyType.PS_X -> {
                if (!isPressed && !isSelected) R.drawable.button_x_number
                else R.drawable.button_x_number_press
            }

            KeyType.PS_SQUARE -> {
                if (!isPressed && !isSelected) R.drawable.button_square
                else R.drawable.button_square_press
            }

            KeyType.PS_CIRCLE -> {
                if (!isPressed && !isSelected) R.drawable.button_rotundity
                else R.drawable.button_rotundity_press
            }

            KeyType.PS_TRIANGLE -> {
                if (!isPressed && !isSelected) R.drawable.button_triangle
                else R.drawable.button_triangle_press
            }
        }

    //按钮点击后上报
    LaunchedEffect(interactionSource, isContinuousClick, keyUUID, keyContent, inputValue) {
        // A value added on press is taken back by Release or Cancel; a skill key's press adds none
        // (its macro presses and releases its own keys), so its release takes nothing back. This
        // collector only receives presses from clickable, which is attached only in non-editable
        // mode, so nothing is reported while the key is being edited.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // The continuous-click check comes first, so a key that is both continuous and
                    // a skill key goes to continuousClick, not actionSkill.
                    if (isContinuousClick) {
                        viewModel.continuousClick(keyContent, inputValue)
                    } else if (DefaultGameKeyboardLayout.isSkillKey(keyContent)) {
                        // 技能键特殊处理
                        viewModel.actionSkill(keyContent)
                    } else {
                        //普通键
                        viewModel.addInputValue(inputValue)

                    }
                }

                is PressInteraction.Release -> {
                    // Each branch matches the one used on Press, so a continuous key's release
                    // goes to releaseContinuousClick rather than removeInputValue.
                    if (isContinuousClick) {
                        viewModel.releaseContinuousClick(keyContent, inputValue)
                    } else if (!DefaultGameKeyboardLayout.isSkillKey(keyContent)) {
                        viewModel.removeInputValue(inputValue)
                    }
                }

                is PressInteraction.Cancel -> {
                    // Cancel fires when the press ends without a click, for example when the
                    // finger slides off. It undoes exactly what Release would, so no held value is
                    // left behind.
                    if (isContinuousClick) {
                        viewModel.releaseContinuousClick(keyContent, inputValue)
                    } else if (!DefaultGameKeyboardLayout.isSkillKey(keyContent)) {
                        viewModel.removeInputValue(inputValue)
                    }
                }
            }
        }
    }

    //创建 UI
    Box(
        modifier = if (isPositionEditable) {
            //位移拖动
            Modifier
                .size(buttonWidth, buttonHeight)
                .offset {
                    // With centerPoint (300, 500) and a 120x80 px button, the offset is (240,
                    // 460), which puts the key's middle on centerPoint. graphicsLayer then scales
                    // around the layer's center by default, so the center stays put whatever
                    // sizeScale is.
                    IntOffset(
                        x = centerPoint.x - buttonWidthPx / 2,
                        y = centerPoint.y - buttonHeightPx / 2
                    )
                }
                .graphicsLayer(scaleX = sizeScale, scaleY = sizeScale, alpha = alpha)
                .pointerInput(isPositionEditable, keyUUID) {
                    // The detector restarts when isPositionEditable or keyUUID changes. After each
                    // gesture ends the block runs again, so every new touch-down starts a fresh
                    // edit-and-drag cycle.
                    forEachGesture {
                        awaitPointerEventScope {
                            //一次down 事件发射一次 keyEditing
                            val down = awaitFirstDown()
                            // This runs on every down, even if no drag follows, so a plain tap is
                            // enough to mark the key as the one being edited.
                            viewModel.setKeyEditing(keyContent, keyUUID)

                            // 循环等待拖动直到手指松开
                            var dragEvent = awaitDragOrCancellation(down.id)
                            // awaitDragOrCancellation returns null once the finger lifts or the
                            // event is consumed, which ends the loop. Each positionChange is the
                            // pixel delta since the previous event, not since the first down, so
                            // keyMove receives small steps that it must add up itself.
                            while (dragEvent != null) {
                                viewModel.keyMove(
                                    keyUUID,
                                    dragEvent.positionChange().x,
                                    dragEvent.positionChange().y,
                                )
                                // The wait uses the original down.id, so only the finger that
                                // started the gesture can move the key.
                                dragEvent = awaitDragOrCancellation(down.id)
                            }
                        }
                    }
                }
        } else
        //一瞬点击检测
            Modifier
                .size(buttonWidth, buttonHeight)
                .offset {
                    // This is the same offset as in edit mode, so the key does not jump when
                    // editing is switched on or off. The clickable below has an empty onClick and
                    // no indication: it is there only to emit press events into interactionSource,
                    // and the image swap is the only visual feedback.
                    IntOffset(
                        x = centerPoint.x - buttonWidthPx / 2,
                        y = centerPoint.y - buttonHeightPx / 2
                    )
                }
                .graphicsLayer(scaleX = sizeScale, scaleY = sizeScale, alpha = alpha)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    role = Role.Button,
                    onClick = {}

                ),

        contentAlignment = Alignment.Center
    ) {
        // 按钮图像
        Image(
            painter = painterResource(id = currentResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        ///---- 文字展现
        // 文本参数计算

        val displayText = if (keyChinese.isEmpty()) keyContent else keyChinese
        // A key with no keyChinese uses 26.sp. A keyChinese of 2 characters gives 16.sp, 5 gives
        // 12.sp, and 25 falls through to 26.sp. The PS key types get 0.sp.
        val fontSize = when (keyType) {
            KeyType.NORMAL_CIRCLE -> {
                //chinese 判断
                if (keyChinese.isEmpty()) {
                    26.sp
                } else {
                    // length counts UTF-16 chars, so any character outside the Basic Multilingual
                    // Plane counts as two.
                    val size: Int = keyChinese.length

                    when (size) {
                        in 1..3 -> 16.sp
                        in 4..8 -> 12.sp
                        in 9..20 -> 12.sp
                        else -> 26.sp
                    }
                }
            }

            KeyType.ROUND_RECTANGLE_TOP_LEFT,
            KeyType.ROUND_RECTANGLE_TOP_RIGHT -> 18.sp

            KeyType.ROUND_RECTANGLE -> 12.sp
            else -> 0.sp
        }

        // Empty labels draw no Text. A non-empty label on a PS key is still composed, but at 0.sp.
        if (displayText.isNotEmpty()) {
            Text(
                text = displayText,
                modifier = Modifier.padding(start = 7.dp, end = 7.dp),
                color = Color.White,
                fontSize = fontSize,
                textAlign = TextAlign.Center
            )
        }

        //---- 连发模式图标处理
        if (isContinuousClick && isPositionEditable){
            // The continuous-click mask is drawn only while editing, on top of the button image
            // and label. contentAlignment centers the marker text over it.
            Image(painter = painterResource(R.drawable.btn_circle_continuous_click_mask), contentDescription = null, modifier = Modifier.fillMaxSize())
            //Text替代连字
            Text("连发", color = Color.Black)
        }

    }

}
