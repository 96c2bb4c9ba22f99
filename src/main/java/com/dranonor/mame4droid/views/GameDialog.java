/*
 * A dialog with a title and yes, no and close buttons, built from the game_dialog layout. A title
 * and labels set before the dialog is first shown are applied in onCreate. onCreate finds the
 * views, fills in the text, then wires the clicks, in that order because the later steps use the
 * views found first. Each button notifies its own listener and then the shared onClickListener,
 * and the click handlers call dismiss only after the shared one.
 */
package com.dranonor.mame4droid.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.mame4droid.R;

public class GameDialog extends Dialog {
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
     * A null label keeps the current text, but the listener is always replaced, so passing null
     * removes it.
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

    public GameDialog(Context context,String title,onClickListener clickListener) {
        super(context, R.style.HalfGameDialogStyle);
        this.onClickListener = clickListener;
        this.titleStr =title ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        btyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The per-button listener runs first and never dismisses, so if no shared listener
                // was given, the dialog stays open after the click.
                if(yesOnclickListener!=null){
                    yesOnclickListener.onYesClick();
                }

                // The shared listener is called before dismiss, so the dialog is still showing
                // while it runs.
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

    }

    /**
     * Runs only from onCreate, so text given to the setters after the first show is stored but not
     * displayed. The close button is wired here rather than in initEvent, with its own listener
     * called first and then the shared one.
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
     * Declared after the methods but assigned in initView, like the two buttons.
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
     * Takes a String, so String calls bind here rather than to Dialog.setTitle(CharSequence). The
     * value is only stored and reaches the view through initData.
     */
    public void setTitle(String title){
         titleStr =title;
    }
}
