package com.dranonor.ad_module.bean

import com.dranonor.ad_module.IAdJumpProtocol

/**
 * A message of /mobile/message/getMobileMessageList; content is HTML. A tap makes its ad jump.
 */
data class NotifyMessage(
    val imgUrl: String = "",
    val title: String = "",
    val content: String = "",
    val createTime: String = "",
    override val jumpType: Int = 0,
    override val param: String = "",
) : IAdJumpProtocol
