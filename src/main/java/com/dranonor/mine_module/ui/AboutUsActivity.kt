/*
 * Shows the About-us screen: a RecyclerView whose header holds a back button and the app version
 * name, followed by five menu rows. Tapping a row reaches MenuItemBinder, which picks an
 * AboutUsViewModel call by the row's string resource id. The version row triggers checkUpdateInfo,
 * and each updateInfo value the view model posts is turned into a started UpdateWrapper. The
 * header binding is created inside the lazy adapter, so the adapter must be touched before the
 * header is used.
 */
package com.dranonor.mine_module.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.boge.update.UpdateWrapper
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.gyf.immersionbar.ImmersionBar
import com.dranonor.mine_module.R
import com.dranonor.mine_module.adapter.entity.MenuEntity
import com.dranonor.mine_module.databinding.ActivityAboutUsBinding
import com.dranonor.mine_module.databinding.ItemAboutUsHeaderBinding
import com.dranonor.mine_module.databinding.ItemMenuBinding
import com.dranonor.mine_module.viewmodel.AboutUsViewModel

@Route(path = "/mine/AboutUsPage")
class AboutUsActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var aboutUsHeader: ItemAboutUsHeaderBinding
    private lateinit var binding: ActivityAboutUsBinding
    val viewModel by viewModels<AboutUsViewModel>()
    /**
     * binding must be set before initView runs, because the lazy adapter inflates the header with
     * binding.recyclerview as its parent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObserve()
    }

    fun initObserve() {
        // Every emitted update model builds and starts a new UpdateWrapper, with the must-update
        // flag taken from that model.
        viewModel.updateInfo.observe(this) {
            UpdateWrapper.Builder(this, null).model(it)
                .checkEveryday(false)
                .isMustUpdate(it.isMustUpdate).downloadCallback { status, message ->
                    if (it.isMustUpdate) {
                        // In the must-update branch, only status 4 produces a user-visible toast;
                        // other statuses do nothing here.
                        if(status == 4){
                            ToastUtils.showShort("下载失败")
                        }
                    }else{
                        if(status == 1
                            || status == 2
                            || status == 3
                            || status == 4
                        ){
                            Log.d("garsano", "为什么进不去")
                        }
                    }
                }.build().start()
        }
    }


    private fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            // Reading aboutUsdapter here runs its lazy initializer, which assigns aboutUsHeader;
            // the header calls further down depend on this happening first.
            adapter = aboutUsdapter
        }
        // Rows appear under the header in this order. Each content id needs a matching branch in
        // MenuItemBinder.onClick, or tapping that row does nothing.
        val menuList = arrayListOf<MenuEntity>()
        menuList.add(MenuEntity(R.string.version_update, R.drawable.version_update))
        menuList.add(MenuEntity(R.string.privacy_protocol, R.drawable.privacy_protocol))
        menuList.add(MenuEntity(R.string.user_protocol, R.drawable.user_protocol))
        menuList.add(MenuEntity(R.string.disclaimers, R.drawable.disclaimers))
        menuList.add(MenuEntity(R.string.user_download_protocol, R.drawable.user_download_protocol))
        aboutUsdapter.setList(menuList)
        aboutUsHeader.btnBack.setOnClickListener(this)
        // Fills the header with the app's version name from AppUtils.
        aboutUsHeader.versionCode.text = AppUtils.getAppVersionName()
    }

    /**
     * Built once, on first access. The header is inflated with attach set to false because
     * addHeaderView inserts it into the list itself.
     */
    private val aboutUsdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter().apply {
            aboutUsHeader = ItemAboutUsHeaderBinding.inflate(layoutInflater, binding.recyclerview, false)
            addHeaderView(aboutUsHeader.root)
            addItemBinder(MenuEntity::class.java, MenuItemBinder(viewModel))
        }
    }

    override fun onClick(v: View?) {
        // Compares the clicked view by reference. Only the header back button is handled, and it
        // closes the activity.
        when (v) {
            aboutUsHeader.btnBack -> {
                finish()
            }
        }
    }


    /**
     * Keeps the activity's view model so row taps can call it directly.
     */
    private class MenuItemBinder (val viewModel: AboutUsViewModel) :
        QuickViewBindingItemBinder<MenuEntity, ItemMenuBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ItemMenuBinding {
            return ItemMenuBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            holder: BinderVBHolder<ItemMenuBinding>,
            data: MenuEntity
        ) {

            holder.viewBinding.apply {
                // content and icon are resource ids, so setText and setImageResource resolve them
                // from resources.
                menuContent.setText(data.content)
                menuIcon.setImageResource(data.icon)
            }
        }

        override fun onClick(
            holder: BinderVBHolder<ItemMenuBinding>,
            view: View,
            data: MenuEntity,
            position: Int
        ) {
            // The string resource id doubles as the row's action key. An id not listed here falls
            // through without effect, and duplicate rows trigger the same action.
            when (data.content) {
                R.string.version_update -> {
                    viewModel.checkUpdateInfo()
                }
                R.string.privacy_protocol -> {
                    //跳转隐私协议
                    viewModel.toPrivacyProtocolPage()
                }

                R.string.user_protocol -> {
                    //跳转用户协议
                    viewModel.toUserProtocolPage()
                }

                R.string.disclaimers -> {
                    //跳转免责声明
                    viewModel.toDisclaimerslPage()
                }

                R.string.user_download_protocol -> {
                    //跳转用户下载协议
                    viewModel.toUserDownloadProtocolPage()
                }

            }
        }
    }
}
