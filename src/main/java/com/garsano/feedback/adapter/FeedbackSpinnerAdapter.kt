/*
 * Feeds a spinner with contact-method labels read once, at construction, from a string-array
 * resource. A position serves as both the list index and the item id, and each row is a single
 * text view showing that label.
 */
package com.garsano.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garsano.feedback.R

class FeedbackSpinnerAdapter(val mContext: Context) : BaseAdapter() {

    private var mFeedbackWays: List<String> = emptyList()

    init {
        mFeedbackWays = mContext.resources.getStringArray(R.array.feedback_ways).toList()
    }

    override fun getCount(): Int = mFeedbackWays.size

    override fun getItem(position: Int): String = mFeedbackWays[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates a new row with no parent on every call, so convertView is not reused.
        val initView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_spinner, null)
        val feedbackWay = initView.findViewById<TextView>(R.id.feedback_way)!!
        feedbackWay.text = mFeedbackWays[position]
        return initView
    }

}
