/*
 * A LinearLayout that takes its children from the view_panl layout and offers setters for an image
 * and a text.
 */
package com.dranonor.mame4droid.gameview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonor.mame4droid.R;

//自定义view 使用res/layout下的xml文件作为布局

public class MyView extends LinearLayout {
    private ImageView mImage;
    private TextView mText;

    /**
     * This two-argument constructor is the one Android calls when the view is declared in an XML
     * layout.
     */
    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root, this inflate form attaches the inflated views directly under this
        // LinearLayout rather than returning a detached tree.
        LayoutInflater.from(context).inflate(R.layout.view_panl, this);
    }

    public void setImageResource(final int resId) {
        mImage.setImageResource(resId);
    }

    public void setText(final String text) {
        mText.setText(text);
    }
}
