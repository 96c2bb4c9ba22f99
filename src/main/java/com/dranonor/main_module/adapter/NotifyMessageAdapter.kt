/*
 * Binds each NotifyMessage into a notification row with a rounded image, title, content and
 * creation time. As a LoadMoreModule, the adapter takes part in the adapter library's load-more
 * paging.
 */
package com.dranonor.main_module.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dranonor.ad_module.bean.NotifyMessage
import com.dranonor.baselibrary.utils.GlideInstance
import com.dranonor.main_module.R

class NotifyMessageAdapter : BaseQuickAdapter<NotifyMessage, BaseViewHolder>(
    R.layout.item_notify_message
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NotifyMessage) {
        val messageIcon = holder.getView<ImageView>(R.id.message_icon)
        GlideInstance.glideRoundedCorners(item.imgUrl, messageIcon, 10)

        holder.setText(R.id.message_title, item.title)
        // The content is parsed as HTML, so its markup shows as styled text rather than raw tags.
        holder.setText(R.id.message_content, Html.fromHtml(item.content))
        holder.setText(R.id.message_createtime, item.createTime)
    }
}
