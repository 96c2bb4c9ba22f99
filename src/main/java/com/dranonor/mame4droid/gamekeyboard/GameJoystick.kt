/*
 * A Compose on-screen joystick: a box of `joystickSizePx`, centred on `centerPoint`, holding a
 * disk image with an anchor image on top. When `isPositionEditable` is true, a drag does not move
 * the anchor; each drag increment goes to the view model, which flags editing and moves the whole
 * control. Otherwise a touch places the anchor under the finger. Drags move it, clamped to the
 * disk when `isAnchorLimitToDisk` is set, and release snaps it back to the centre. `moveCallBack`
 * is called with the raw touch point and the box centre on down, on each drag and on release.
 */
package com.dranonor.mame4droid.gamekeyboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.viewmodel.MameShareViewModel
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@Composable
fun GameJoystick(
    centerPoint: IntOffset,                       //中心点
    joystickSizePx: Int,                       //摇杆的大小
    anchorSizePx: Int,                         //热点的大小
    scale: Float,                              //缩放比例
    alpha: Float,                              //透明度
    isPositionEditable: Boolean=true,            //位置可编辑,普通操纵杆为false
    isSelected: Boolean = false,                   //选中
    isAnchorLimitToDisk: Boolean = true,          //在圆盘中限制
    viewModel: MameShareViewModel,              //状态管理集合
    moveCallBack: (IntOffset, IntOffset) -> Unit,
) {
    val joystickSizeDp: Dp = LocalDensity.current.run { joystickSizePx.toDp() }                        //圆的的大小
    val anchorSizeDp: Dp = LocalDensity.current.run { anchorSizePx.toDp() }                    //热点的大小

    // Radius of the circle the anchor's centre is pinned to when clamped, using integer division:
    // size 200 and anchor 60 give 100 - 30 = 70.
    val anchorTrackRadiusPx = (joystickSizePx / 2) - (anchorSizePx / 2)         //热点跟踪半径
    // The anchor offset is its top-left corner, so this value centres it: (200 - 60) / 2 = 70 on
    // both axes.
    val offsetX = remember { mutableStateOf((joystickSizePx - anchorSizePx) / 2) }         //热点坐标偏移
    val offsetY = remember { mutableStateOf((joystickSizePx - anchorSizePx) / 2) }
    val backgroudImageID = remember { mutableStateOf(R.drawable.rocker_nornml_bg) }

    // Re-runs only when `isSelected` changes. In the non-editable mode the gesture handler also
    // writes this state directly on touch and release.
    LaunchedEffect(isSelected) {
        backgroudImageID.value =
            if (isSelected) R.drawable.rocker_bg else R.drawable.rocker_nornml_bg     //选中状态和非选中状态底图
    }

    // The two branches share size, offset and graphicsLayer. They differ only in what the gesture
    // does.
    val modifier = if (isPositionEditable) {
        Modifier
            .size(joystickSizeDp)
            .offset {
                // Shifts the box by half its size so its centre lands on `centerPoint`.
                IntOffset(
                    centerPoint.x - (joystickSizePx / 2),
                    centerPoint.y - (joystickSizePx / 2)
                )
            }
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                alpha = alpha
            )
            .pointerInput(isPositionEditable) {
                // Each loop waits for a new press, flags editing in the view model, then forwards
                // every drag step until the pointer lifts or is cancelled.
                forEachGesture {
                    awaitPointerEventScope {
                        val down = awaitFirstDown()
                        viewModel.setJoystickEditing()  // 当点击摇杆时标记编辑状态

                        var drag = awaitDragOrCancellation(down.id)
                        while (drag != null) {
                            // `positionChange` is the delta since the previous event, not since
                            // the press, so the view model has to accumulate these increments.
                            val change = drag.positionChange()

                            viewModel.gameJoystickMove(
                                offsetX = change.x,  // 传递X轴增量
                                offsetY = change.y   // 传递Y轴增量
                            )  // 直接调用ViewModel方法

                            // A null return ends the loop on lift or cancellation. No final call
                            // is made to the view model.
                            drag = awaitDragOrCancellation(down.id)
                        }
                    }
                }
            }
    } else {
        Modifier
            .size(joystickSizeDp)
            .offset {
                IntOffset(
                    centerPoint.x - (joystickSizePx / 2),
                    centerPoint.y - (joystickSizePx / 2)
                )
            }
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                alpha = alpha
            )
            .pointerInput(                                                                               //摇杆的手势操作
                isPositionEditable,
                {
                    forEachGesture {
                        awaitPointerEventScope {
                            val down = awaitFirstDown()                    //获取第一次的点击事件
                            // Centres the anchor on the touch point, in box-local pixels: a touch
                            // at (150, 40) with anchor 60 gives offset (120, 10).
                            offsetX.value = (down.position.x - anchorSizePx / 2).toInt()             //改变热点偏移坐标
                            offsetY.value = (down.position.y - anchorSizePx / 2).toInt()
                            backgroudImageID.value = R.drawable.rocker_bg                           //接触后图片显示
                            // The first argument is the touch point and the second the box centre,
                            // so a receiver can take the direction from their difference.
                            moveCallBack(
                                IntOffset(down.position.x.toInt(), down.position.y.toInt()),
                                IntOffset(joystickSizePx / 2, joystickSizePx / 2)
                            )

                            //捕获多次拖动事件
                            var drag: PointerInputChange? = awaitDragOrCancellation(down.id)
                            while (drag != null) {                                                   //监听拖动事件
                                val dragPos = drag.position

                                if (isAnchorLimitToDisk) {                                                 //限制在圆盘中
                                    // `acos` of x/r only yields 0..π, so the result is negated
                                    // when the touch is above the centre, where screen y is
                                    // smaller. For size 200 and a touch at (100, 30): x = 0,
                                    // acos(0) = π/2, negated to -π/2, so sin gives -1 and points
                                    // upward. At the exact centre r = 0 gives NaN, but then the
                                    // inside branch is taken and the angle is unused.
                                    val angleRadian = (dragPos.x - joystickSizePx / 2).let { x ->
                                        val y = dragPos.y - joystickSizePx / 2
                                        acos((x / sqrt(x * x + y * y).toDouble()))
                                    } * (if (dragPos.y < (joystickSizePx / 2)) -1 else 1)
                                    //热点位置
                                    val o_distance = sqrt(
                                        (dragPos.x - joystickSizePx / 2).pow(2) + (dragPos.y - joystickSizePx / 2).pow(
                                            2
                                        )
                                    )                //热点到中心距离
                                    // Reduces to distance <= size/2 - anchor/2, the track radius.
                                    // With 200 and 60 the anchor follows the finger while within
                                    // 70 px of the centre.
                                    if (o_distance + anchorSizePx <= joystickSizePx / 2 + anchorSizePx / 2) {
                                        offsetX.value = (dragPos.x - anchorSizePx / 2).toInt()
                                        offsetY.value = (dragPos.y - anchorSizePx / 2).toInt()

                                    } else {
                                        // Places the anchor's centre on the track circle in the
                                        // finger's direction. A touch 100 px right of centre gives
                                        // 100 + 70 * 1 - 30 = 140 for x. The y formula below gives
                                        // 100 + 0 - 30 = 70.
                                        offsetX.value =
                                            (joystickSizePx / 2 + anchorTrackRadiusPx * cos(
                                                angleRadian
                                            ) - anchorSizePx / 2).toInt()
                                        offsetY.value =
                                            (joystickSizePx / 2 + anchorTrackRadiusPx * sin(
                                                angleRadian
                                            ) - anchorSizePx / 2).toInt()

                                    }
                                } else {                                                   //不限在园盘内
                                    // Without the limit the anchor follows the finger even outside
                                    // the disk.
                                    offsetX.value = (dragPos.x - anchorSizePx / 2).toInt()
                                    offsetY.value = (dragPos.y - anchorSizePx / 2).toInt()
                                }
                                // Reports the raw finger position, not the clamped anchor, so the
                                // distance the receiver sees can exceed the track radius.
                                moveCallBack(
                                    IntOffset(dragPos.x.toInt(), dragPos.y.toInt()),
                                    IntOffset(joystickSizePx / 2, joystickSizePx / 2)
                                )

                                drag = awaitDragOrCancellation(down.id)                              //重新获取拖动事件
                            }

                            //拖动结束
                            offsetX.value = ((joystickSizeDp - anchorSizeDp) / 2).toPx().toInt()    //复位中心，注意这里取值跟构造有关
                            offsetY.value = ((joystickSizeDp - anchorSizeDp) / 2).toPx().toInt()
                            backgroudImageID.value = R.drawable.rocker_nornml_bg                  //结束后图片恢复
                            // Passing the centre as both arguments signals zero displacement on
                            // release.
                            moveCallBack(
                                IntOffset(joystickSizePx / 2, joystickSizePx / 2),
                                IntOffset(joystickSizePx / 2, joystickSizePx / 2)
                            )                 //回调方法

                        }
                    }
                }
            )
    }

    //布局
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Half-anchor padding on every side makes the drawn disk diameter size - anchor, twice the
        // track radius. A clamped anchor's centre therefore sits on the disk's edge.
        Image(                                                                                      //背景圆
            painter = painterResource(backgroudImageID.value),
            contentDescription = null, // decorative element
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = anchorSizeDp / 2, vertical = anchorSizeDp / 2),
            contentScale = ContentScale.FillBounds
        )

        // Declared after the background so it draws on top. Its offset is read in the layout phase
        // from the state the gestures write.
        Image(                                                                                       //中心热点
            painter = painterResource(R.drawable.center_img),
            contentDescription = null, // decorative element
            modifier = Modifier
                .size(anchorSizeDp)
                .offset {
                    IntOffset(
                        offsetX.value,
                        offsetY.value
                    )
                },
            contentScale = ContentScale.FillBounds
        )
    }
}
