/*
 * Shows a vertical two-row menu of feedback channels and sends each tap to the matching route.
 * onCreate inflates the view binding before initView runs. initView sets a transparent status bar,
 * configures the title bar, attaches the lazily built adapter and fills it with two MenuEntity
 * rows. MenuItemBinder draws each row from its string and drawable ids. On click it branches on
 * the row's string id: one joins a QQ group through a routed service, and the other opens the
 * feedback page.
 */
package com.garsano.feedback.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.baselibrary.widget.titlebar.TitleBarConfig
import com.dranonor.common.model.routeservice.IJoinQQGroup
import com.garsano.feedback.R
import com.dranonor.mine_module.adapter.entity.MenuEntity
import com.garsano.feedback.databinding.ActivityFeedbackSelectBinding
import com.garsano.feedback.databinding.ItemFeedbackSelectMenuBinding

/**
 * Describe: 选择反馈渠道
 */
@Route(path = "/feedback/FeedbackSelectPage")
class FeedbackSelectActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before initView reads it; because it is lateinit, any access before
     * that throws.
     */
    private lateinit var binding: ActivityFeedbackSelectBinding;

    /**
     * Built on first access, which happens in initView. Only MenuEntity rows have a registered
     * binder.
     */
    private val feedbackSelectAapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            addItemBinder(MenuEntity::class.java, MenuItemBinder(this@FeedbackSelectActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackSelectBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        //沉浸式
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        // init applies the configured settings, so it follows transparentStatusBar.
        immersionBar.transparentStatusBar();
        immersionBar.init();

        initTitleBar()

        binding.recyclerview.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerview.adapter = feedbackSelectAapter

        // List order is display order: QQ group first, online feedback second. The string id in
        // each entry is also the value onClick matches, so changing it changes routing.
        val list = ArrayList<MenuEntity>()
        list.add(MenuEntity(R.string.qq_group, R.drawable.qq_group))
        list.add(MenuEntity(R.string.online_feedback, R.drawable.user_feedback))
        feedbackSelectAapter.setList(list)
    }

    private fun initTitleBar() {
        binding.titleBar.setConfig(
            TitleBarConfig.Builder().run {
                showBackBtn = true
                showLeftText = true
                leftText = getString(R.string.user_feedback)
                showTitle = false
                build()
            })
        // The listener receives an int index for the pressed title-bar element; any index other
        // than 0 is ignored.
        binding.titleBar.setListener {
            // 0 is the back button on the left
            if (it == 0) {
                finish()
            }
        }
    }

    /**
     * Keeps the Activity because the QQ-group service call needs it as a context.
     */
    private class MenuItemBinder(val activityContex: Activity) :
        QuickViewBindingItemBinder<MenuEntity, ItemFeedbackSelectMenuBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemFeedbackSelectMenuBinding {
            val binding: ItemFeedbackSelectMenuBinding = ItemFeedbackSelectMenuBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return binding
        }

        override fun convert(
            holder: BinderVBHolder<ItemFeedbackSelectMenuBinding>,
            data: MenuEntity
        ) {
            // content is a string resource id, so the text is resolved from resources rather than
            // set literally.
            holder.viewBinding.menuContent.setText(data.content)
            holder.viewBinding.menuIcon.setImageResource(data.icon)
        }

        override fun onClick(
            holder: BinderVBHolder<ItemFeedbackSelectMenuBinding>,
            view: View,
            data: MenuEntity,
            position: Int
        ) {
            // Matches on the resource id, not the displayed text. An entry whose content equals
            // neither id does nothing when tapped.
            when (data.content) {
                R.string.qq_group -> {
                    // The as cast throws if navigation returns null or an object that is not an
                    // IJoinQQGroup.
                    var joinQQGroupService =
                        ARouter.getInstance().build("/feedback/JoinQQGroupService")
                            .navigation() as IJoinQQGroup
                    joinQQGroupService.joinQQGroup(
                        "YOUR_QQ_GROUP_KEY", activityContex
                    )
                }
                R.string.online_feedback -> {
                    ARouter.getInstance().build("/feedback/FeedbackPage").navigation()
                }
            }
        }
    }

    /**
     * Builds an intent whose fixed URI ends with the key as its last query value, then starts it.
     * Returns true when startActivity succeeds and false when it throws, for example when no
     * installed app handles the scheme.
     */
    fun joinQQGroup(key: String): Boolean {
        val intent = Intent()
        intent.setData(
            Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
            )
        )
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }
}
