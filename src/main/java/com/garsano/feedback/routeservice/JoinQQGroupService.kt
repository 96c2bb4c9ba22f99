/*
 * Routed service that answers group-join requests by passing the key to the calling activity. The
 * activity given must be a FeedbackSelectActivity, or the cast throws ClassCastException.
 */
package com.garsano.feedback.routeservice

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dranonor.common.model.routeservice.IJoinQQGroup
import com.garsano.feedback.ui.FeedbackSelectActivity

/**
 * Joins the group through the channel page that asks for it.
 */
@Route(path = "/feedback/JoinQQGroupService")
class JoinQQGroupService : IJoinQQGroup {
    override fun init(context: Context?) {}

    override fun joinQQGroup(key: String, context: Activity): Boolean =
        (context as FeedbackSelectActivity).joinQQGroup(key)
}
