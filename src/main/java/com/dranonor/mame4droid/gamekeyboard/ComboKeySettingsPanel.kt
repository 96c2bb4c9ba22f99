/*
 * Draws a combo-key settings dialog in Compose. A left column holds one tab per
 * ComboKeySettingsPage, and a three-column grid holds the sub-keys of every page flagged as
 * selected. None of these composables keep their own state. They only render the isSelected flags
 * in the list they receive and send each tap to MameShareViewModel (page select by index, sub-key
 * select, close, save), so nothing changes on screen until the view model supplies new data and
 * recomposition runs. The outer box swallows taps so they do not reach whatever lies beneath the
 * dialog.
 */
package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.viewmodel.MameShareViewModel

/**
 * Draws one 100x100 dp round key, a circle image with the label on top, and the whole square area
 * is tappable.
 */
@Composable
fun SubkeyOfComboKey(
    keyContent: String = "",
    isSelected: Boolean = false,
    inputValue: Int = 0,
    onClick: () -> Unit
) {
    // **画背景图**
    val imageId =
        if (isSelected) {
            // The pressed artwork is shown when the sub-key is selected, so the chosen keys of the
            // combo stand out.
            R.drawable.btn_circle_pressed
        } else {
            R.drawable.btn_circle_unpressed
        }
    // 1. **组件尺寸**
    val buttonSize = Modifier.size(100.dp, 100.dp)
    val buttonText = keyContent
    // Box stacks its children in order, so the Image is drawn first and the Text lands on top of
    // it, centred.
    Box(
        modifier = buttonSize
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null
        )
        Text(
            // **按钮内文字内容**
            text = buttonText,
            color = Color.White
        )
    }
}

/**
 * Draws the 121x48 dp tab for one combo-key page. Selection changes the gradient direction, the
 * border and the text colour.
 */
@Composable
fun ComboKeySettingsPageSelectButton(
    keyContent: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Int arguments to RoundedCornerShape are percentages, so each corner is rounded by 5% of the
    // box size, not by 5 dp.
    val shape = RoundedCornerShape(5, 5, 5, 5)
    Box(
        modifier = Modifier
            .size(121.dp, 48.dp)
            .clip(shape)
            .background(
                brush = Brush.verticalGradient(
                    colors =
                        if (isSelected) {
                            // The selected tab runs light to dark from top to bottom and the
                            // unselected tab runs the other way. endY is in pixels, so past 80 px
                            // the end colour is simply held.
                            listOf(Color(0xFF1A2174), Color(0xFF07074C))
                        } else {
                            // The border is 3 dp blue only when selected, and at 0 dp no border is
                            // drawn.
                            listOf(Color(0xFF07074C), Color(0xFF1A2174))
                        }, // 渐变颜色
                    startY = 0f, // 起始位置
                    endY = 80f // 结束位置
                )
            )
            .border(if (isSelected) 3.dp else 0.dp, Color(0xFF0090FF))
            .clickable(
                enabled = true,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = keyContent,
            color = if (isSelected) Color.White else Color(0xFF0090FF)
        )
    }
}

/**
 * Builds the whole dialog from comboKeySettingsPanel, which feeds both the tab column and the key
 * grid.
 */
@Composable
fun ComboKeySettingsPanel(
    comboKeySettingsPanel: List<ComboKeySettingsPage>,
    viewModel: MameShareViewModel
) {
    val shape = RoundedCornerShape(5, 5, 5, 5)

    // The empty click handler has no indication and its own interaction source, so a tap anywhere
    // on the dialog is consumed with no ripple. wrapContentSize lets the fixed-size Column set the
    // box size.
    Box(
        modifier =
            Modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = {
                        // 空的点击事件 (屏蔽点击穿透)
                    }
                ),
        contentAlignment = Alignment.Center
    ) {
        // Fixed at 549x333 dp. The inner row uses 159 + 10 + 358 = 527 dp of that width, and the
        // rest is left as margin.
        Column(
            modifier =
                Modifier
                    .size(549.dp, 333.dp)
                    .background(color = Color.Black)
                    .border(0.33.dp, Color(0xFF0090FF)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 定义一个 5dp 的间隔
            HeightSpacer(space = 5.dp)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp),
                text = "组合键",
                color = Color.White,
                textAlign = TextAlign.Center
            )
            // 插入 5dp 的间隔
            HeightSpacer(space = 5.dp)
            // 自定义键布局内容
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // 列表
                Column(
                    modifier = Modifier
                        .size(159.dp, 263.dp)
                        .background(
                            color = Color(0x7FFFFFFF),
                            shape = shape
                        ),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The list position is what gets sent to comboKeySettingsPageSelect. If the
                    // list order changes between a draw and a tap, a different page than the one
                    // shown may be selected.
                    comboKeySettingsPanel.forEachIndexed { page_index, page ->
                        ComboKeySettingsPageSelectButton(
                            keyContent = page.comboKey,
                            isSelected = page.isSelected,
                            onClick = { viewModel.comboKeySettingsPageSelect(page_index) }
                        )
                    }
                }
                // 宽度间隙
                WidthSpacer(space = 10.dp)
                Box(
                    modifier =
                        Modifier
                            .size(358.dp, 263.dp)
                            .background(color = Color(0x7FFFFFFF), shape = shape),
                    contentAlignment = Alignment.Center
                ) {
                    // Three 100 dp keys plus two 12 dp gaps take 324 dp, which fits the 358 dp
                    // box. A fourth row would need vertical scrolling inside the 263 dp height.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3), // 3列
                        verticalArrangement = Arrangement.spacedBy(12.dp), // 垂直间距
                        horizontalArrangement = Arrangement.spacedBy(12.dp) // 水平间距
                    ) {
                        // Every page is walked, and sub-keys are emitted only for pages whose
                        // isSelected is true. With no page selected the grid is empty. With two
                        // selected pages their keys are joined into one grid, each still reporting
                        // its own page_index.
                        comboKeySettingsPanel.forEachIndexed { page_index, page ->
                            if (page.isSelected) {
                                page.subKeys.forEach { it ->
                                    item {
                                        // The sub-key object itself is passed back with its page
                                        // index, so the view model finds the key by that object
                                        // rather than by its position in the grid.
                                        SubkeyOfComboKey(
                                            keyContent = it.keyContent,
                                            isSelected = it.isSelected,
                                            inputValue = it.inputValue,
                                            onClick = { viewModel.subKeySelect(page_index, it) }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Declared after the Column, so the close button is drawn above the panel at the top-right
        // corner. Because padding comes before clickable, the tappable area is the 30x27 dp region
        // below the 3 dp top inset.
        Box(
            modifier =
                Modifier
                    .size(30.dp, 30.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = 3.dp)
                    .clickable {
                        // Closing is left entirely to the view model, and this composable does
                        // nothing to hide itself.
                        viewModel.comboKeySettingPanelClickClose()
                    },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.btn_close),
                // 空内容描述 (如果需要的话可以写点东西)
                contentDescription = null
            )
        }
        // 确认
        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
                    .size(69.dp, 29.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        role = Role.Button,
                        onClick = {
                            viewModel.comboKeySettingPanelClickSave()
                        }
                    ),
            contentAlignment = Alignment.Center
        ) {
            // The save artwork fills the 69x29 dp confirm button, and the label is drawn over it.
            // Tapping the button calls comboKeySettingPanelClickSave with no ripple shown.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter =
                    painterResource(
                        id = R.drawable.game_panl_save_select
                    ),
                // 空内容描述 (如果需要的话可以写点东西)
                contentDescription = null
            )
            Text(text = "确认", color = Color.White)
        }
    }
}
