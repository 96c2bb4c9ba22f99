/*
 * Holds the title bar's visibility flags and texts, made either directly or through a Builder that
 * a lambda edits.
 */
package com.dranonor.baselibrary.widget.titlebar

class TitleBarConfig(var showBackBtn: Boolean,var showLeftText: Boolean,var leftText:String,var showRightText: Boolean,var rightText: String, var showTitle: Boolean,var titleText:String) {

    constructor(builder: Builder):this(builder.showBackBtn,builder.showLeftText,builder.leftText,builder.showRightText,builder.rightText,builder.showTitle,builder.titleText)


    class Builder(){
        var showLeftText=false
        var showRightText=false
        var showBackBtn=true
        var leftText=""
        var rightText=""
        var showTitle=true
        var titleText=""

        fun build()=TitleBarConfig(this)
    }

    companion object{
        /**
         * For example, build { titleText = "Home" } gives a shown back button and a title reading
         * "Home", with the left and right text hidden and empty.
         */
        fun build(block:Builder.()->Unit)=Builder().apply { block.invoke(this) }.build()
    }
}
