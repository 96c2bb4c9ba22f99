/*
 * Shared compile-time constants, inlined into every place that reads them.
 */
package com.dranonor.common.model

object ConstData {
    const val LM_ENGIN_VERSION = 252

    const val QQGROUP_KEY = "YOUR_QQ_GROUP_KEY"

    const val TO_MAME4droid_FROM_PromotionActivity = 1
}
