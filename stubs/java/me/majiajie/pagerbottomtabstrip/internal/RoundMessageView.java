// Stand-in for PagerBottomTabStrip's RoundMessageView: a red badge over a tab, showing the message
// count (99+ above 99) or, with no count, a plain dot when there are messages; hidden otherwise.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RoundMessageView extends FrameLayout {
    private final TextView text;
    private int number;
    private boolean hasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.RED);
        text = new TextView(context);
        text.setBackground(badge);
        text.setTextColor(Color.WHITE);
        text.setTextSize(10);
        text.setGravity(Gravity.CENTER);
        text.setMinWidth(text.getLineHeight());
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(INVISIBLE);
    }

    public void setMessageNumber(int number) {
        this.number = number;
        refresh();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        refresh();
    }

    private void refresh() {
        text.setText(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
        setVisibility(number > 0 || hasMessage ? VISIBLE : INVISIBLE);
    }
}
