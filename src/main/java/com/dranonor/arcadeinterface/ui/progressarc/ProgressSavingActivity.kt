/*
 * Shows a full-screen screen for saving progress. onCreate sets the status bar mode, then runs
 * initView and initData in that order, and the back button closes the activity.
 */
package com.dranonor.arcadeinterface.ui.progressarc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranonor.arcadeinterface.databinding.ActivityProgressSavingBinding
import com.dranonor.baselibrary.utils.statusbar.StatusBarUtil

class ProgressSavingActivity : AppCompatActivity() {
    /**
     * The first read of binding inflates the layout and sets it as the content view. The screen
     * therefore gets its content only once initView touches binding.
     */
    private val binding: ActivityProgressSavingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityProgressSavingBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.fullScreen(this)

        initView()
        initData()
    }

    fun initView() {
        binding.apply {
            // These views are nullable in the generated binding, so the listeners attach only
            // where the view exists.
            mySave?.setOnClickListener {
            }

            btnBack?.setOnClickListener {
                finish()
            }
        }
    }

    fun initData() {
    }
}
