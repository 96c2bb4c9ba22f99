/*
 * A two-button confirmation dialog built from the isvip_dialog layout. Its window width is set
 * from 380.0F via DensityUtils.dip2px and its height wraps the content. Both buttons report only
 * to the shared listener passed to the constructor and then dismiss. With a null listener, clicks
 * do nothing and the dialog stays open, and touching outside never closes it.
 */
package com.dranonor.mame4droid.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonor.baselibrary.utils.DensityUtils;
import com.dranonor.mame4droid.R;

public class IsVipDialogView extends Dialog {
    /**
     * Kept for the DensityUtils.dip2px call in onCreate.
     */
    Context context;
    private onClickListener onClickListener;
    private TextView btyes;
    private TextView btno;


    public IsVipDialogView(Context context,onClickListener clickListener) {
        super(context, R.style.HalfGameDialogStyle);
        this.onClickListener = clickListener;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isvip_dialog);
        // Called after setContentView so that it sizes the window holding this layout.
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
                // The listener is called before dismiss, so the dialog is still showing while it
                // runs.
                if(onClickListener!=null){
                    onClickListener.onYesClick();
                    dismiss();

                }
            }
        });

        btno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onNoClick();
                    dismiss();
                }
            }
        });

    }

    private void initData() {

    }
    private void initView() {
            btyes = findViewById(R.id.tv_yes);
            btno = findViewById(R.id.tv_cancel);
    }
 
    /**
     * 两个按钮共用的触发接口，点击后关闭弹框
     */
    public  interface onClickListener{
           public void onYesClick();
           public void onNoClick();
    }


}
