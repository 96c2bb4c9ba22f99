/*
 * Typed holder for the promotion screen's six required views, rooted at a FrameLayout. It offers
 * one inflate, which inflates the layout with no parent and binds it. bind checks each child by id
 * in order and throws, naming the first one missing. There is no overload that attaches to a
 * parent, so a caller who needs that must add getRoot to the container itself.
 */
package com.dranonor.promotion_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.promotion_module.R;
import com.youth.banner.Banner;

/**
 * Binds activity_promotion: the image banner with its arrows, the download progress and the start button.
 */
public final class ActivityPromotionBinding implements ViewBinding {
    /**
     * bind casts the given view to FrameLayout, so the layout's root must be one.
     */
    private final FrameLayout rootView;

    public final TextView arrowNext;

    public final TextView arrowPrev;

    /**
     * Banner comes from an external library. bind assigns the found child to this type, so the
     * view under id banner must be that class or a subclass.
     */
    public final Banner banner;

    public final TextView loadingText;

    /**
     * Declared as SeekBar, so the seek_bar view must be a SeekBar or subclass, or the assignment
     * in bind throws ClassCastException.
     */
    public final SeekBar seekBar;

    public final TextView startGame;

    /**
     * Arguments are positional and four are TextViews; bind must pass them in this order or fields
     * point at the wrong views.
     */
    private ActivityPromotionBinding(FrameLayout rootView, TextView arrowNext, TextView arrowPrev, Banner banner,
            TextView loadingText, SeekBar seekBar, TextView startGame) {
        this.rootView = rootView;
        this.arrowNext = arrowNext;
        this.arrowPrev = arrowPrev;
        this.banner = banner;
        this.loadingText = loadingText;
        this.seekBar = seekBar;
        this.startGame = startGame;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing null as parent means the root is not attached and gets no layout params from a
     * container.
     */
    public static ActivityPromotionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_promotion, null, false));
    }

    public static ActivityPromotionBinding bind(View rootView) {
        int id;
        // Order of checks is arrow_next, arrow_prev, banner, loading_text, seek_bar, start_game.
        // For example, with banner missing, both arrows are found, id becomes R.id.banner, and the
        // exception names banner; the last three are never looked up.
        missingId: {
            id = R.id.arrow_next;
            TextView arrowNext = ViewBindings.findChildViewById(rootView, id);
            if (arrowNext == null) {
                break missingId;
            }
            id = R.id.arrow_prev;
            TextView arrowPrev = ViewBindings.findChildViewById(rootView, id);
            if (arrowPrev == null) {
                break missingId;
            }
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }
            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.start_game;
            TextView startGame = ViewBindings.findChildViewById(rootView, id);
            if (startGame == null) {
                break missingId;
            }
            return new ActivityPromotionBinding((FrameLayout) rootView, arrowNext, arrowPrev, banner, loadingText,
                    seekBar, startGame);
        }
        // Reached only via a break, so id holds the first missing view's id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
