// Stand-in for the app-update library's AbstractUpdateDialog: an update dialog on the subclass's
// layout. customOnCreate's code runs when the view exists and may pick contentTv, negtive and
// positive from it; those then get the button texts, and negtive is hidden for a must-update.
// start() downloads BaseConfig.UPDATE_URL (see UpdateWrapper.download).
package com.boge.update.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.boge.update.UpdateWrapper;
import com.boge.update.common.BaseConfig;
import com.boge.update.common.RadiusEnum;

public abstract class AbstractUpdateDialog extends Dialog {
    protected TextView contentTv;
    protected TextView negtive;
    protected TextView positive;

    private final String title;
    private final String negativeText;
    private final String positiveText;
    private final int layoutId;
    private final boolean mustUpdate;
    private final RadiusEnum radius;
    private final DownlaodCallback callback;
    private OnCustomCreate onCustomCreate;

    public AbstractUpdateDialog(Context context, String title, String negativeText, String positiveText,
                                int layoutId, boolean mustUpdate, RadiusEnum radius, DownlaodCallback callback) {
        super(context);
        this.title = title;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.layoutId = layoutId;
        this.mustUpdate = mustUpdate;
        this.radius = radius;
        this.callback = callback;
    }

    public interface OnCustomCreate {
        void onCreate(DialogViewHolder holder);
    }

    public void customOnCreate(OnCustomCreate onCustomCreate) {
        this.onCustomCreate = onCustomCreate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(radius.getRadiusDp() * getContext().getResources().getDisplayMetrics().density);
        view.setBackground(background);
        setContentView(view);
        setTitle(title);
        setCancelable(!mustUpdate);
        if (onCustomCreate != null) {
            onCustomCreate.onCreate(new DialogViewHolder(view));
        }
        if (negtive != null) {
            negtive.setText(negativeText);
            negtive.setVisibility(mustUpdate ? View.GONE : View.VISIBLE);
        }
        if (positive != null) {
            positive.setText(positiveText);
        }
    }

    public void start() {
        dismiss();
        UpdateWrapper.download(getContext(), BaseConfig.UPDATE_URL, callback);
    }
}
