/*
 * Same three-button dialog as GameDialog, but built from the game_dialog_two layout, with the
 * window width set from 380.0F through DensityUtils.dip2px and the height wrapping its content.
 * onCreate finds the views, fills in the stored title and labels, then wires all three clicks in
 * initEvent. The views must be found first because both later steps use them. Each click runs the
 * button's own listener and then the shared onClickListener, and only the shared branch dismisses
 * the dialog.
 */
package com.dranonor.mame4droid.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.baselibrary.utils.DensityUtils;
import com.dranonor.mame4droid.R;

public class TwoGameDialog extends Dialog {
    private String titleStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private onCloseOnclickListener onCloseOnclickListener;
    private  onClickListener onClickListener;
    private TextView btyes;
    private TextView btno;
    /**
     * Kept for the width calculation in onCreate.
     */
    Context context;


    /**
     * A null label leaves the current text, and the listener is replaced even when null, which
     * clears it.
     */
    public void setNoOnclickListener(String noStr,onNoOnclickListener onNoOnclickListener) {
        if (noStr != null) {
            this.noStr = noStr;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String yesStr,onYesOnclickListener onYesOnclickListener) {
        if (yesStr != null) {
            this.yesStr = yesStr;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }
    public void setCloseOnclickListener(onCloseOnclickListener onCloseOnclickListener) {
             this.onCloseOnclickListener = onCloseOnclickListener;
    }

    public TwoGameDialog(Context context, String title, onClickListener clickListener) {
        super(context, R.style.HalfGameDialogStyle);
        this.onClickListener = clickListener;
        this.titleStr =title ;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_dialog_two);
        // Width from DensityUtils.dip2px(context, 380.0F) and height wrapping the content, applied
        // after setContentView.
        getWindow().setLayout(DensityUtils.dip2px(context,380.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        btyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own listener runs first, without dismissing, so a dialog built with
                // a null shared listener stays open after this click.
                if(yesOnclickListener!=null){
                    yesOnclickListener.onYesClick();
                }

                if(onClickListener!=null){
                    onClickListener.onYesClick();
                    dismiss();

                }
            }
        });

        btno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noOnclickListener!=null){
                    noOnclickListener.onNoClick();
                }

                if(onClickListener!=null){
                    onClickListener.onNoClick();
                    dismiss();
                }
            }
        });



        // Close is wired here in the same order: its own listener first, then the shared listener
        // followed by dismiss.
        btclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCloseOnclickListener!=null){
                    onCloseOnclickListener.onCloseClick();
                }

                if(onClickListener!=null){
                    onClickListener.onCloseClick();
                    dismiss();
                }
            }
        });
    }

    /**
     * Runs once from onCreate, so a title or labels set afterwards are stored but do not update
     * the views.
     */
    private void initData() {
        if(titleStr!=null){
            titleTv.setText(titleStr);
        }
        if(yesStr!=null){
            btyes.setText(yesStr);
        }

        if(noStr!=null){
            btno.setText(noStr);
        }

    }
    /**
     * Assigned in initView together with the two buttons.
     */
    private TextView titleTv;
    private ImageView btclose;
    private void initView() {
            btyes = findViewById(R.id.btn_yes);
            btno = findViewById(R.id.btn_no);
            titleTv = findViewById(R.id.title);
            btclose = findViewById(R.id.btn_close);
    }
    /**
     * 按钮1  确定 的触发接口
     */
    public  interface onYesOnclickListener{
           public void onYesClick();
    }

    /**
     * 按钮2 取消 的触发接口
     */
    public  interface onNoOnclickListener{
           public void onNoClick();
    }
    /**
     * 关闭按钮 的触发接口
     */
    public  interface onCloseOnclickListener{
           public void onCloseClick();
    }

    /**
     * 三个按钮共用的触发接口，点击后关闭弹框
     */
    public  interface onClickListener{
           public void onYesClick();
           public void onNoClick();
           public void onCloseClick();
    }



    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments and only stores the value. It
     * is shown only if set before onCreate runs initData.
     */
    public void setTitle(String title){
         titleStr =title;
    }
}
