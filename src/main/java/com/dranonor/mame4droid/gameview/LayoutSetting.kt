/*
 * Holds the on-screen control layout for the game view. It stores one size for all buttons, plus
 * the rocker's size, alpha and centre, and for each named button a point, a scaling and an alpha.
 * Sizes and positions come from the current screen dimensions, read through ScreenUtils at
 * construction. The init block then recomputes every field except the two rectangle button sizes.
 * So any construction, including one made by copy(), ends up with the default layout whatever
 * arguments were passed.
 */
package com.dranonor.mame4droid.gameview

import android.graphics.Point
import com.blankj.utilcode.util.ScreenUtils

/**
 * Constructor defaults are computed left to right, so later defaults such as centerX and centerY
 * can read the earlier ROCKER_DEFAULT_SIZE.
 */
data class LayoutSetting(
    //所有按钮统一大小
    var CHILD_SIEZE: Int = ScreenUtils.getScreenWidth()/12,
    //摇杆大小
    var ROCKER_DEFAULT_SIZE: Int = ScreenUtils.getScreenHeight()*2/5,
    //摇杆透明度 0-255
    var ROCKER_ALPHA: Int = 255,
    //其余按钮矩形的默认大小
    var RECTANGLE_BTN_WIDTH: Int = 120,
    var RECTANGLE_BTN_HEIGHT: Int = 70,
    //默认缩放
    var DEFAULT_SCALING: Int = 5,
    //默认透明度
    var DEFAULT_ALPHA : Int = 10,

    //摇杆中间默认坐标 x,y
    var centerX :Int = ROCKER_DEFAULT_SIZE/2+40,
    var centerY : Int = ScreenUtils.getScreenHeight()-ROCKER_DEFAULT_SIZE/2-40,
    var rocker_point: Point = Point(centerX, centerY),

    //start按钮原点
    var START_Point: Point = Point(0, 0),
    var START_Scaling : Int =  5,
    var START_Alpha : Int = 10,

    //coin按钮原点
    var COIN_Point: Point = Point(0, 0),
    var COIN_Scaling : Int =  5,
    var COIN_Alpha : Int = 10,


    //A按钮原点
    var A_Point: Point = Point(0, 0),
    var A_Scaling : Int =  5,
    var A_Alpha : Int = 10,
    //B按钮原点
    var B_Point: Point = Point(0, 0),
    var B_Scaling : Int =  5,
    var B_Alpha : Int = 10,
    //C按钮原点
    var C_Point: Point = Point(0, 0),
    var C_Scaling : Int =  5,
    var C_Alpha : Int = 10,
    //D按钮原点
    var D_Point: Point = Point(0, 0),
    var D_Scaling : Int =  5,
    var D_Alpha : Int = 10,
    //E按钮原点
    var E_Point: Point = Point(0, 0),
    var E_Scaling : Int =  5,
    var E_Alpha : Int = 10,
    //F按钮原点
    var F_Point: Point = Point(0, 0),
    var F_Scaling : Int =  5,
    var F_Alpha : Int = 10,

    //AB按钮原点
    var AB_Point: Point = Point(0, 0),
    var AB_Scaling : Int =  5,
    var AB_Alpha : Int = 10,
    //CD按钮原点
    var CD_Point: Point = Point(0, 0),
    var CD_Scaling : Int =  5,
    var CD_Alpha : Int = 10,
    //ABC按钮原点
    var ABC_Point: Point = Point(0, 0),
    var ABC_Scaling : Int =  5,
    var ABC_Alpha : Int = 10,

    //自定义S1按钮原点
    var S1_Point: Point = Point(0, 0),
    var S1_Scaling : Int =  5,
    var S1_Alpha : Int = 10,
    //自定义S2按钮原点
    var S2_Point: Point = Point(0, 0),
    var S2_Scaling : Int =  5,
    var S2_Alpha : Int = 10,
    //自定义S3按钮原点
    var S3_Point: Point = Point(0, 0),
    var S3_Scaling : Int =  5,
    var S3_Alpha : Int = 10,
    //自定义S4按钮原点
    var S4_Point: Point = Point(0, 0),
    var S4_Scaling : Int =  5,
    var S4_Alpha : Int = 10,
    //自定义S5按钮原点
    var S5_Point: Point = Point(0, 0),
    var S5_Scaling : Int =  5,
    var S5_Alpha : Int = 10,
)
{
    // 无论传入什么参数，都重置为默认布局
    init {
        // Integer division truncates. For example, a 1920-wide screen gives 160 and a 1000-wide
        // screen gives 83.
        CHILD_SIEZE = ScreenUtils.getScreenWidth()/12
        //摇杆大小
        ROCKER_DEFAULT_SIZE = ScreenUtils.getScreenHeight()*2/5
        //摇杆透明度
        ROCKER_ALPHA = 255
        // These must be assigned before the per-button fields below, which copy them.
        DEFAULT_SCALING = 5
        DEFAULT_ALPHA = 10
        // This must follow ROCKER_DEFAULT_SIZE. With a screen height of 1080 the size is 432, so
        // centerX = 216 + 40 = 256, which keeps the rocker's left edge 40 px from the screen edge.
        centerX = ROCKER_DEFAULT_SIZE/2+40
        // With a height of 1080 this gives 1080 - 216 - 40 = 824, so the rocker sits 40 px above
        // the bottom edge.
        centerY = ScreenUtils.getScreenHeight()-ROCKER_DEFAULT_SIZE/2-40
        // The Point holds copies of the two ints. Changing centerX or centerY later does not move
        // rocker_point.
        rocker_point= Point(centerX, centerY)
        // START is placed right of the horizontal centre, at 80% of the height. On a 1920x1080
        // screen it lands at (1060, 864).
        START_Point= Point(ScreenUtils.getScreenWidth()/2+100, (ScreenUtils.getScreenHeight()*0.8).toInt())
        START_Scaling= DEFAULT_SCALING
        START_Alpha= DEFAULT_ALPHA
        // COIN mirrors START on the left of centre. On a 1920x1080 screen it lands at (860, 864).
        COIN_Point= Point(ScreenUtils.getScreenWidth()/2-100, (ScreenUtils.getScreenHeight()*0.8).toInt())
        COIN_Scaling= DEFAULT_SCALING
        COIN_Alpha= DEFAULT_ALPHA
        // From here on, every remaining button is reset to the origin with the shared default
        // scaling and alpha.
        A_Point= Point(0, 0)
        A_Scaling= DEFAULT_SCALING
        A_Alpha= DEFAULT_ALPHA
        B_Point= Point(0, 0)
        B_Scaling= DEFAULT_SCALING
        B_Alpha= DEFAULT_ALPHA
        C_Point= Point(0, 0)
        C_Scaling= DEFAULT_SCALING
        C_Alpha= DEFAULT_ALPHA
        D_Point= Point(0, 0)
        D_Scaling= DEFAULT_SCALING
        D_Alpha= DEFAULT_ALPHA
        E_Point= Point(0, 0)
        E_Scaling= DEFAULT_SCALING
        E_Alpha= DEFAULT_ALPHA
        F_Point= Point(0, 0)
        F_Scaling= DEFAULT_SCALING
        F_Alpha= DEFAULT_ALPHA
        AB_Point= Point(0, 0)
        AB_Scaling= DEFAULT_SCALING
        AB_Alpha= DEFAULT_ALPHA
        CD_Point= Point(0, 0)
        CD_Scaling= DEFAULT_SCALING
        CD_Alpha= DEFAULT_ALPHA
        ABC_Point= Point(0, 0)
        ABC_Scaling= DEFAULT_SCALING
        ABC_Alpha= DEFAULT_ALPHA
        S1_Point= Point(0, 0)
        S1_Scaling= DEFAULT_SCALING
        S1_Alpha= DEFAULT_ALPHA
        S2_Point= Point(0, 0)
        S2_Scaling= DEFAULT_SCALING
        S2_Alpha= DEFAULT_ALPHA
        S3_Point= Point(0, 0)
        S3_Scaling= DEFAULT_SCALING
        S3_Alpha= DEFAULT_ALPHA
        S4_Point= Point(0, 0)
        S4_Scaling= DEFAULT_SCALING
        S4_Alpha= DEFAULT_ALPHA
        S5_Point= Point(0, 0)
        S5_Scaling= DEFAULT_SCALING
        S5_Alpha= DEFAULT_ALPHA
    }


}
