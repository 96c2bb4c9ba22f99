/*
 * A FrameLayout that holds an inflated title bar with a back button, left text, title and right
 * text. setConfig applies a TitleBarConfig's visibility flags and texts in one call, and the
 * single setters change parts later. Clicks on the back button and the right text reach the caller
 * as an int code through the listener.
 */
package com.dranonor.baselibrary.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dranonor.baselibrary.R
import com.dranonor.baselibrary.databinding.LayoutTitleBarBinding

class TitleBar : FrameLayout {

    companion object{
        const val BTN_BACK=0
        const val LEFT_TEXT=1
        const val RIGHT_TEXT=2
    }

    private lateinit var binding:LayoutTitleBarBinding

    /**
     * This is lateinit, so setListener must be called before the back button or the right text is
     * clicked, or reading it throws.
     */
    lateinit var mListener:(which:Int)->Unit


    @JvmOverloads
    constructor(context: Context,attrs:AttributeSet?=null,defStyleAttr:Int=0): super(context, attrs,defStyleAttr) {
        // The layout is inflated without a parent, so its root layout params are not applied, and
        // addView then gives it the FrameLayout's default params.
        val rootView = View.inflate(context,R.layout.layout_title_bar,null)

        binding=LayoutTitleBarBinding.bind(rootView)

        addView(rootView)
        binding.btnBack.setOnClickListener {
            mListener.invoke(BTN_BACK)
        }

        binding.rightText.setOnClickListener {
            mListener.invoke(RIGHT_TEXT)
        }

    }


    fun setListener(listener: (Int) -> Unit) {
        mListener = listener
    }


    fun setConfig(config: TitleBarConfig) {
        binding.btnBack.visibility=if (config.showBackBtn) View.VISIBLE else View.GONE

        binding.leftText.visibility=if (config.showLeftText) View.VISIBLE else View.GONE

        binding.title.visibility=if (config.showTitle) View.VISIBLE else View.GONE

        binding.rightText.visibility=if (config.showRightText) View.VISIBLE else View.GONE

        // Texts are set even on hidden views, so a later visibility change shows the configured
        // text.
        binding.leftText.text=config.leftText
        binding.title.text=config.titleText
        binding.rightText.text=config.rightText
    }

    /**
     * 设置左边标题
     */
    fun setLeftText(leftText:String){
        binding.leftText.text=leftText
    }

    /**
     * 设置中间标题
     */
    fun setTitle(titleText:String){
        binding.title.text=titleText
    }

    /**
     * 设置右边文本
     */
    fun setRightTitle(rightText:String){
        binding.rightText.text=rightText
    }
    
    //设置右边标题是否显示
    fun setRightTitleVisiable(show:Boolean){
        binding.rightText.visibility=if (show) View.VISIBLE else View.GONE
    }

}
