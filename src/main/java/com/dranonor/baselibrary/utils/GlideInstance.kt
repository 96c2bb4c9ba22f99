/*
 * Each helper starts a Glide request tied to the ImageView's lifecycle and puts the result into
 * that view.
 */
package com.dranonor.baselibrary.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading used across the app.
 */
object GlideInstance {
    @JvmStatic
    fun glideRoundedCorners(url: Any?, iv: ImageView, radius: Int) {
        // CenterCrop runs first, so the corners are cut on the cropped image; radius is in pixels.
        Glide.with(iv).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(iv)
    }

    @JvmStatic
    fun glidecenterCrop(url: String?, iv: ImageView) {
        Glide.with(iv).load(url).centerCrop().into(iv)
    }
}
