/*
 * Turns a touch point and a stick centre into one of eight directions. The offset is first turned
 * into a whole-degree angle in screen coordinates, where y grows downward, so the angle runs
 * clockwise on screen. The angle is then matched against eight 45° sectors. moveDistance gives the
 * radius so callers can check whether a touch is in range.
 */
package com.dranonor.mame4droid.gamekeyboard

import android.util.Log
import androidx.compose.ui.unit.IntOffset
import kotlin.math.acos
import kotlin.math.sqrt

object DirectionCalculation {

    /**
     * Each sector is centred on a multiple of 45°, so its boundaries fall at 22.5° + 45°·k.
     */
    private const val ANGLE_0 = 0.0
    private const val ANGLE_8D_OF_0P = 22.5f    //0+半个扇区角度
    private const val ANGLE_8D_OF_7P = 337.5f   //8等份第七个角度
    private const val ANGLE_360 = 360.0
    private const val ANGLE_8D_OF_6P = 292.5f
    private const val ANGLE_8D_OF_5P = 247.5f
    private const val ANGLE_8D_OF_4P = 202.5f
    private const val ANGLE_8D_OF_3P = 157.5f
    private const val ANGLE_8D_OF_2P = 112.5f
    private const val ANGLE_8D_OF_1P = 67.5f

    /**
     * 计算手指触摸点距离圆心的距离。可用来确认手指是否触摸在有点作用范围内
     */
    fun moveDistance(touchPoint: IntOffset, centerPoint: IntOffset): Int {
        val xDistance = touchPoint.x - centerPoint.x
        val yDistance = touchPoint.y - centerPoint.y
        // The distance is cut toward zero, so an offset of (3,4) gives 5.
        return sqrt((xDistance * xDistance + yDistance * yDistance).toDouble()).toInt()
    }

    /**
     * 根据触摸点和圆心，计算出手指方向（八方向）
     */
    fun direction(touchPoint: IntOffset, centerPoint: IntOffset): Direction {

        val xDistance = touchPoint.x - centerPoint.x //x轴方向距离
        val yDistance = touchPoint.y - centerPoint.y //y轴方向距离
        // A zero offset would make the acos argument divide by zero, so it returns early.
        if (xDistance == 0 && yDistance == 0) return Direction.DIRECTION_CENTER
        //此处的是三角函数里的弧度，以x轴正方向为起始点，逆时针（温馨提示y坐标是反的，所以为正时是顺时针）
        val radian: Double = (
                acos((xDistance.toFloat() / sqrt((xDistance * xDistance + yDistance * yDistance).toDouble()).toFloat()).toDouble())
                        * (if (touchPoint.y < centerPoint.y) -1 else 1)     //考虑y轴方向的正负（正时触摸点在中心点下方）
                )
        //弧度转角度，转为以x轴正方向为起始点，逆时针转整圆
        val angle: Double = radian2Angle(radian)

        Log.d("DirectionCalculation", "touchPoint(${touchPoint.x},${touchPoint.y}) centerPoint(${centerPoint.x},${centerPoint.y}) angle:$angle")
        // For example, an offset of (10,-10) gives acos(0.707)=45°, negated to -45° because the
        // touch is above the centre. That becomes 315°, which lies in [292.5,337.5), so the result
        // is UP_RIGHT.
        return direction(angle)
    }

    /**
     * 根据角度分辨方向。以x轴正方向为起始点，逆时针转整圆，以水平方向方向为y轴正中心位置
     */
    fun direction(angle: Double): Direction {
        // Ranges are half-open, [low, high). An angle below 0 or at 360 or above matches no branch
        // and yields CENTER.
        if ((ANGLE_0 <= angle && ANGLE_8D_OF_0P > angle)
            || ANGLE_8D_OF_7P <= angle && ANGLE_360 > angle
        ) { //右
            return Direction.DIRECTION_RIGHT
        } else if (ANGLE_8D_OF_0P <= angle && ANGLE_8D_OF_1P > angle) { //右下
            return Direction.DIRECTION_DOWN_RIGHT
        } else if (ANGLE_8D_OF_1P <= angle && ANGLE_8D_OF_2P > angle) { //下
            return Direction.DIRECTION_DOWN
        } else if (ANGLE_8D_OF_2P <= angle && ANGLE_8D_OF_3P > angle) { //左下
            return Direction.DIRECTION_DOWN_LEFT
        } else if (ANGLE_8D_OF_3P <= angle && ANGLE_8D_OF_4P > angle) { //左
            return Direction.DIRECTION_LEFT
        } else if (ANGLE_8D_OF_4P <= angle && ANGLE_8D_OF_5P > angle) { //左上
            return Direction.DIRECTION_UP_LEFT
        } else if (ANGLE_8D_OF_5P <= angle && ANGLE_8D_OF_6P > angle) { //上
            return Direction.DIRECTION_UP
        } else if (ANGLE_8D_OF_6P <= angle && ANGLE_8D_OF_7P > angle) { //右上
            return Direction.DIRECTION_UP_RIGHT
        }
        //既不在上、下、左、右，也不在左上、左下、右上、右下则停着
        return Direction.DIRECTION_CENTER
    }

    /**
     * 弧度转角度
     * 0<=角度<=360 以x轴正方向为起始点，逆时针转整圆
     */
    private fun radian2Angle(radian: Double): Double {
        // The result is always a whole degree from 0 to 359, so it never lands exactly on a .5
        // sector boundary.
        val round = Math.round(180 * (radian / Math.PI)).toDouble()
        //反余弦的取值范围为0至π之间，即为0-180，-180-0这个区间的角度要考虑y轴方向的符号，所以这里这样操作算完整角度
        return if (round >= 0) round else 360 + round
    }
}
