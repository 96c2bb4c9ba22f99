package com.dranonor.mame4droid.gameview

import android.graphics.Point

import com.blankj.utilcode.util.ScreenUtils

object PointXYUtils {
    val TAG = "PointXYUtils"

    /**
     *  Returns the position of a child view counted from the bottom-right corner by row and column
     */
    fun getPointXY(rowNum: Int, colNum: Int, offset:Int = 0, childViewWidth :Int = ScreenUtils.getScreenWidth()/12, spacing:Int = 10): Point {
        // width and height of each child view
        var xRec2 = childViewWidth
        // Cells are square: the height reuses the width.
        var yRec2 = childViewWidth
        var distance = colNum

        // x = screen width - child view widths - spacing between the columns - offset
        var x = ScreenUtils.getScreenWidth() - xRec2*distance - ((colNum-1)*spacing) - offset
        // y = screen height - child view heights - spacing between the rows
        var y = ScreenUtils.getScreenHeight() - yRec2*rowNum - spacing*(rowNum-1)

        return Point(x, y)
    }
}
