/*
 * Draws the panel for adjusting the on-screen game keyboard. A row of image-backed buttons sends
 * each click to MameShareViewModel. Below it, up to two sliders appear for button size and
 * transparency. The panel keeps no values of its own: it reads visibility flags and current values
 * from KeyboardSettingsPanelState and reports every slider move to the view model. The new values
 * reach the screen only when the view model updates that state and the panel recomposes.
 */
package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.viewmodel.MameShareViewModel

/**
 * Three distinct integer codes, 1 to 3, kept as plain top-level values.
 */
val SCALE_JOYSTICK = 1
val SCALE_SINGLE_KEY = 2
val SCALE_ALL_KEY = 3

/**
 * Bounds of the size slider; multiplied by 100 in the label, they show as 60% up to 140%.
 */
val SizeScaleMinimum = 0.6f
val SizeScaleMaximum = 1.4f

/**
 * Bounds of the transparency slider, shown as 0% up to 100%.
 */
val AlpahScaleMinimum = 0f
val AlpahScaleMaximum = 1f

/**
 * A fixed 62x39 dp button that draws a background image with an optional white label on top; the
 * image changes while the button is pressed.
 */
@Composable
fun SettingButton(
    text: String,
    onClick: () -> Unit
){
    // remember keeps one interaction source across recompositions, so the pressed state collected
    // below stays tied to the source that clickable reports to.
    val bt1InteractionSource = remember { MutableInteractionSource() }
    // Becomes true while a press is in progress and triggers recomposition, which swaps the
    // drawable.
    val isBottom1Pressed by bt1InteractionSource.collectIsPressedAsState()
    // With indication set to null there is no default ripple, so the image swap is the only visual
    // feedback for a press.
    Box (
        modifier = Modifier
            .size(62.dp, 39.dp)
            .clickable (
                interactionSource = bt1InteractionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ){
        // The label 保存 has its own pair of drawables, and every other label shares the generic
        // pair. For example, a pressed 返回 button shows game_panl_bg_select, and an unpressed 保存
        // shows game_panl_save.
        Image(
            painter = painterResource(id = when{
                text == "保存" && isBottom1Pressed  ->R.drawable.game_panl_save_select
                text == "保存" && !isBottom1Pressed ->R.drawable.game_panl_save
                isBottom1Pressed ->R.drawable.game_panl_bg_select
                else -> R.drawable.game_panl_bg
            }),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // An empty label draws only the background image.
        if(text.isNotEmpty()){
            Text(
                text = text,
                color = Color.White
            )
        }
    }
}
/**
 * Renders the panel at the top centre of the screen; every button and slider forwards its event to
 * the matching view model method.
 */
@Composable
fun KeyboardSettingsPanel(
    keyboardSettingsPanelState: KeyboardSettingsPanelState,
    viewModel: MameShareViewModel
){
    Box (
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ){
        // A 499 dp wide column on black at 0x7f alpha, about half transparent, with a thin blue
        // border; its height follows whichever sliders are visible.
        Column (
            modifier = Modifier
                .width(499.dp)
                .wrapContentHeight()
                .background(color = Color(0x7f000000))
                .border(
                    width = 0.33.dp,
                    color = Color(0xFF0090FF)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,



        ){
            // Seven 62 dp buttons plus six 5 dp spacers take 464 dp, which fits inside the 499 dp
            // column.
            Row (
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                SettingButton(text = "返回", onClick = { viewModel.keyboardSettingsPanelClickBack() })
                WidthSpacer(5.dp)
                SettingButton(text = "大小", onClick = { viewModel.keyboardSettingsPanelClickSize() })
                WidthSpacer(5.dp)
                SettingButton(text = "透明", onClick = { viewModel.keyboardSettingsPanelClickAlpha() })
                WidthSpacer(5.dp)
                SettingButton(text = "组合键", onClick = { viewModel.keyboardSettingsPanelClickComboKey() })
                WidthSpacer(5.dp)
                SettingButton(text = "连发", onClick = { viewModel.keyboardSettingsPanelClickContinuouseClick() })
                WidthSpacer(5.dp)
                SettingButton(text = "重置", onClick = { viewModel.keyboardSettingsPanelClickReset() })
                WidthSpacer(5.dp)
                SettingButton(text = "保存", onClick = { viewModel.keyboardSettingsPanelClickSave() })
            }
            HeightSpacer(5.dp)
            // The size and transparency sections are tested separately, so both can be shown at
            // once, or neither.
            if(keyboardSettingsPanelState.isShowScaleSlider) {
                Text(
                    text = "按钮大小",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp),
                    color = Color.White,
                    textAlign = TextAlign.Start
                )
                HeightSpacer(5.dp)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The slider is controlled: its position always comes from the state, and
                    // onValueChange only passes the value to the view model. If sizeScaleChange
                    // does not update scale, the thumb snaps back.
                    Slider(
                        value = keyboardSettingsPanelState.scale,
                        onValueChange = { viewModel.sizeScaleChange(it) },
                        modifier = Modifier
                            .requiredWidth(450.dp)
                            .padding(start= 15.dp),
                        valueRange = SizeScaleMinimum..SizeScaleMaximum,
                        colors = SliderDefaults.colors(
                            thumbColor = Color(0xFF0090FF),
                            activeTrackColor = Color.White,
                            inactiveTrackColor = Color.Black
                        )

                    )

                    // The percentage is truncated, not rounded. For example, a scale of 0.856
                    // gives 85.6, which toInt turns into 85%.
                    Text(
                        text = "${(keyboardSettingsPanelState.scale*100).toInt()}%",
                        modifier = Modifier.wrapContentWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // This section has no spacer between its title and its slider, so it sits tighter than
            // the size section.
            if(keyboardSettingsPanelState.isShowAlphaSlider) {
                Text(
                    text = "透明度",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp),
                    color = Color.White,
                    textAlign = TextAlign.Start
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same controlled pattern as the size slider; the value goes to
                    // alphaScaleChange, and the range runs from 0 to 1.
                    Slider(
                        value = keyboardSettingsPanelState.alpha,
                        onValueChange = { viewModel.alphaScaleChange(it) },
                        modifier = Modifier
                            .requiredWidth(450.dp)
                            .padding(start= 15.dp),
                        valueRange = AlpahScaleMinimum ..AlpahScaleMaximum,
                        colors = SliderDefaults.colors(
                            thumbColor = Color(0xFF0090FF),
                            activeTrackColor = Color.White,
                            inactiveTrackColor = Color.Black
                        )

                    )

                    // An alpha of 0.5 shows as 50%; values are truncated, so 0.999 shows as 99%.
                    Text(
                        text = "${(keyboardSettingsPanelState.alpha * 100).toInt()}%",
                        modifier = Modifier.wrapContentWidth(),
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
