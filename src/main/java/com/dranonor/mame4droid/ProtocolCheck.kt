/*
 * If the PROTOCOL_AGREE preference is already true, agreeCalback(true) runs at once. Otherwise
 * DialogProtocolReminder is shown and its answer is passed on. The flag is stored only after
 * agreement, so a refusal brings the dialog back on the next check.
 */
package com.dranonor.mame4droid

import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPStaticUtils
import com.dranonor.mame4droid.Dialog.DialogProtocolReminder

object ProtocolCheck {

    fun check(ragmentmanager: FragmentManager, agreeCalback: (Boolean) -> Unit) {
        if (SPStaticUtils.getBoolean("PROTOCOL_AGREE", false)) {
            agreeCalback(true);
        } else {
            DialogProtocolReminder.newInstance { agree ->
                agreeCalback(agree)
                if (agree){
                    SPStaticUtils.put("PROTOCOL_AGREE",true)
                }
            }.show(ragmentmanager)
        }
    }
}
