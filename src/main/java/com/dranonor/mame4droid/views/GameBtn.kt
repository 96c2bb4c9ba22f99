package com.dranonor.mame4droid.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button of the game screen's bar (layout main).
 */
class GameBtn(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
