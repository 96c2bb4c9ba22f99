package com.dranonor.ad_module

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene

/**
 * Entry to the KS ad SDK: its load manager and a scene builder per ad position (ids in [Config]).
 */
object KSSdkInitUtil {
    val loadManager: KsLoadManager
        get() = KsAdSDK.getLoadManager()

    fun createKSSceneBuilder(posId: Long): KsScene.Builder = KsScene.Builder(posId)
}
