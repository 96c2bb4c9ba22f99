/*
 * A custom bottom-tab item that inflates ItemMainBottomBinding into itself. It keeps two drawables
 * and two colours and applies one pair or the other whenever the checked state changes.
 * initialization must run before the tab is shown, since the drawables start null and the colours
 * 0. It ends by forcing the unchecked look. isSelected records the state, and the drawable setters
 * read it to decide whether a new drawable is shown at once.
 */
package com.dranonor.main_module.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.dranonor.main_module.databinding.ItemMainBottomBinding
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * A bottom tab: icon over label, both switching with the checked state, and a message badge.
 */
class MainBottomItemView(context: Context) : BaseTabItem(context) {
    /**
     * Passing this as the parent attaches the inflated layout to this view.
     */
    private val binding = ItemMainBottomBinding.inflate(LayoutInflater.from(context), this)
    private var defaultDrawable: Drawable? = null
    private var checkedDrawable: Drawable? = null
    private var defaultColor = 0
    private var checkedColor = 0

    fun initialization(
        title: String, drawable: Drawable, checkedDrawable: Drawable, hasMessage: Boolean,
        defaultColor: Int, checkedColor: Int
    ) {
        binding.label.text = title
        this.defaultDrawable = drawable
        this.checkedDrawable = checkedDrawable
        this.defaultColor = defaultColor
        this.checkedColor = checkedColor
        setHasMessage(hasMessage)
        // Forces the unchecked drawable and colour, so a freshly set-up tab never shows the null
        // or 0 defaults.
        setChecked(false)
    }

    override fun setChecked(checked: Boolean) {
        binding.icon.setImageDrawable(if (checked) checkedDrawable else defaultDrawable)
        binding.label.setTextColor(if (checked) checkedColor else defaultColor)
        // isSelected stores the checked state that setDefaultDrawable and setSelectedDrawable read
        // back.
        isSelected = checked
    }

    override fun setMessageNumber(number: Int) = binding.messages.setMessageNumber(number)

    override fun setHasMessage(hasMessage: Boolean) = binding.messages.setHasMessage(hasMessage)

    override fun setTitle(title: String) {
        binding.label.text = title
    }

    override fun setDefaultDrawable(drawable: Drawable) {
        defaultDrawable = drawable
        // Only the drawable for the current state is shown; the other one is stored for the next
        // setChecked.
        if (!isSelected) binding.icon.setImageDrawable(drawable)
    }

    override fun setSelectedDrawable(drawable: Drawable) {
        checkedDrawable = drawable
        if (isSelected) binding.icon.setImageDrawable(drawable)
    }

    override fun getTitle(): String = binding.label.text.toString()
}
