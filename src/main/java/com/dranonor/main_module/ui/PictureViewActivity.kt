/*
 * Shows a horizontal strip of pictures reached through ARouter. The URL list arrives as a
 * serialized string extra, is turned back into a List<String> by ARouter's SerializationService,
 * and is handed to the screenshot adapter of GameDetailActivity.
 */
package com.dranonor.main_module.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.dranonor.main_module.databinding.ActivityPictureViewBinding
import com.google.gson.reflect.TypeToken

/**
 * Shows the pictures passed as "mPictures" (a list of URLs sent with withObject) side by side.
 */
@Route(path = "/main/PictureView")
class PictureViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPictureViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The anonymous TypeToken keeps the List<String> element type at runtime, which
        // parseObject needs to rebuild the list.
        val pictures: List<String> = ARouter.getInstance().navigation(SerializationService::class.java)
            .parseObject(intent.getStringExtra("mPictures"), object : TypeToken<List<String>>() {}.type)
        binding.pictureList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The screenshot adapter of GameDetailActivity is reused, so these pictures render the
        // same way as on that page.
        binding.pictureList.adapter = GameDetailActivity.GameScrennShotAdapter().apply { setList(pictures) }
    }
}
