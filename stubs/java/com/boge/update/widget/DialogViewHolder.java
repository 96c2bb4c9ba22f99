// Stand-in for the app-update library's DialogViewHolder: the inflated view of an update dialog.
package com.boge.update.widget;

import android.view.View;

public class DialogViewHolder {
    private final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
