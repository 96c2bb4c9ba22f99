/*
 * Builds an update dialog on AbstractUpdateDialog with a caller-supplied layout. The constructor
 * forwards the title, button texts and layout id, adding a false flag, a radius of 10 and a
 * callback that logs its string under the tag update. The init block then binds the message and
 * button views when the dialog creates its view.
 */
package com.dranonor.arcadeinterface.view

import android.content.Context
import android.util.Log
import com.boge.update.common.BaseConfig
import com.boge.update.common.RadiusEnum
import com.boge.update.widget.AbstractUpdateDialog
import com.boge.update.widget.DialogViewHolder
import com.dranonor.arcadeinterface.R

class CustomDialog(
    context: Context,
    title: String,
    negivteTx: String,
    positiveTx: String,
    layoutId: Int
) :
    AbstractUpdateDialog(
        context,
        title,
        negivteTx,
        positiveTx,
        layoutId,
        false,
        RadiusEnum.UPDATE_RADIUS_10,
        { _: Int, s: String ->
            Log.d(
                "update",
                s
            )
        }
    ) {

    init {
        // The layout given as layoutId must contain views with ids message, negtive and positive,
        // or these lookups find nothing to bind.
        customOnCreate { holder: DialogViewHolder ->
            //自定义一些设置
            contentTv = holder.convertView.findViewById(R.id.message)
            negtive = holder.convertView.findViewById(R.id.negtive)
            positive = holder.convertView.findViewById(R.id.positive)

            contentTv.text = BaseConfig.UPDATE_CONTENT
            // The negative button cancels the dialog; the positive one calls the base class's
            // start.
            negtive.setOnClickListener {
                this.cancel()
            }
            positive.setOnClickListener {
                this.start()
            }
        }
    }
}
