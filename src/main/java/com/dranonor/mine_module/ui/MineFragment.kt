/*
 * Shows the personal-center screen: a header with account, login and VIP state above a
 * RecyclerView holding an ad card and menu rows. The adapter is built lazily on first access in
 * initView, and building it also inflates the header binding, so refreshUserInfo only works after
 * initView. User info is refreshed when the view is created, on every resume, and on each
 * RefreshUserinfo event delivered on the main thread while registered between onCreate and
 * onDestroy. Header buttons lead to login or to a logout confirmation, and menu rows navigate
 * according to their string resource id.
 */
package com.dranonor.mine_module.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvishew.xlog.XLog
import com.dranonor.baselibrary.BaseApp
import com.dranonor.baselibrary.widget.dialog.ConfirmDialogFragment
import com.dranonor.common.config.LmConfiguration
import com.dranonor.common.model.Event.RefreshUserinfo
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.mine_module.R
import com.dranonor.mine_module.adapter.entity.AdEntity
import com.dranonor.mine_module.adapter.entity.MenuEntity
import com.dranonor.mine_module.databinding.FragmentMineBinding
import com.dranonor.mine_module.databinding.ItemMenuBinding
import com.dranonor.mine_module.databinding.ItemMineHeaderBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mine/MinePage")
class MineFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentMineBinding
    /**
     * Resolved through ARouter when the fragment is constructed; the cast throws if the route
     * yields null or another type.
     */
    val loginRervice: ILoginRouterService = ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService

    //头部header
    private lateinit var mineHeaderBinding: ItemMineHeaderBinding

    /**
     * Kept as one shared instance so refreshUserInfo adds and removes the same object on every
     * refresh.
     */
    val itemDeleteAccount = MenuEntity(R.string.account_cancellation, R.drawable.delete_account)

    /**
     * The builder reads binding.recyclerview and assigns mineHeaderBinding as a side effect, so
     * the first access must come after onCreateView sets binding.
     */
    private val mineAdapter by lazy {
        BaseBinderAdapter().apply {
            run {
                // The RecyclerView is passed only for layout params; attachToRoot is false because
                // addHeaderView attaches the view.
                mineHeaderBinding = ItemMineHeaderBinding.inflate(layoutInflater, binding.recyclerview, false)
                addHeaderView(mineHeaderBinding.root)
                addItemBinder(AdEntity::class.java, AdItemBinder())
                addItemBinder(MenuEntity::class.java, MenuItemBinder())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        val view: View = binding.root
        // initView must run first because it touches mineAdapter, whose lazy builder creates the
        // header binding that refreshUserInfo writes to.
        initView()
        refreshUserInfo()
        return view
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registration lasts until onDestroy, so events can also arrive while the fragment has no
     * visible view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshUserinfo: RefreshUserinfo) {
        refreshUserInfo()
    }

    fun refreshUserInfo() {
        mineHeaderBinding.account.text = loginRervice.getAccount()
        //登陆
        if (loginRervice.isLogined()) {
            mineHeaderBinding.loginedStatusGroup.visibility = View.VISIBLE
            mineHeaderBinding.btnLoginAndRegister.visibility = View.GONE
            mineHeaderBinding.phoneNumber.text = loginRervice.getPhoneNum()
            // Appended at the end of the list only when logged in; the contains check stops
            // repeated refreshes from adding it twice.
            if (!mineAdapter.data.contains(itemDeleteAccount)) {
                mineAdapter.addData(itemDeleteAccount)
            }
        } else {
            mineHeaderBinding.loginedStatusGroup.visibility = View.GONE
            mineHeaderBinding.btnLoginAndRegister.visibility = View.VISIBLE
            mineAdapter.remove(itemDeleteAccount)
        }
        // vip
        if (loginRervice.isVip()) {
            // A VIP flag without a login still shows the no-VIP logo, although the expiry text is
            // filled in.
            mineHeaderBinding.vipLogo.setImageResource(if (loginRervice.isLogined()) R.drawable.opened_vip else R.drawable.no_vip)
            val vipCloseTime = loginRervice.getVipCloseTime()
            // Takes the span in days between the parsed close time and now; more than 1825 days
            // (for example a close time ten years ahead, about 3650 days) shows the
            // permanent-member label, otherwise the close date formatted as yyyy-MM-dd.
            val termOfValidity = if (TimeUtils.getTimeSpan(TimeUtils.string2Millis(vipCloseTime), System.currentTimeMillis(), TimeConstants.DAY) > 1825L) {
                "永久会员"
            } else {
                "到期时间：${TimeUtils.millis2String(TimeUtils.string2Millis(vipCloseTime), "yyyy-MM-dd")}"
            }
            mineHeaderBinding.termOfValidity.text = termOfValidity
        } else {
            mineHeaderBinding.vipLogo.setImageResource(R.drawable.no_vip)
            mineHeaderBinding.termOfValidity.setText(R.string.no_opened)
        }
    }

    private fun initView() {
        binding.run {
            recyclerview.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mineAdapter
                // The ad card comes first, then two fixed menu rows; setList replaces the list
                // data, while the header view is held separately and stays in place.
                val listData = listOf(
                    AdEntity(""),
                    MenuEntity(R.string.about_us, R.drawable.about_us),
                    MenuEntity(R.string.user_feedback, R.drawable.user_feedback),
                )
                mineAdapter.setList(listData)
            }
        }
        mineHeaderBinding.run {
            btnLoginAndRegister.setOnClickListener(this@MineFragment)
            quick.setOnClickListener(this@MineFragment)
            // Assigning the flags replaces all existing paint flags with underline only.
            quick.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun onClick(v: View?) {
        // The header views are compared by reference to pick the action.
        if (v == mineHeaderBinding.btnLoginAndRegister) {
            ARouter.getInstance().build("/login/LoginPage").navigation()
        } else if (v == mineHeaderBinding.quick) {//退出登陆
            val dialog = ConfirmDialogFragment.newInstance()
            dialog.isCancelOutside = true
            dialog.title = "确定退出登录？"
            dialog.leftClicks("取消", true) { }
            dialog.rightClicks("退出", true) { loginRervice.logOut(); }
            // Any earlier dialog with the same tag is removed in the same transaction before the
            // new one is shown, so only one confirm dialog exists at a time; adding the
            // transaction to the back stack lets Back pop the dialog.
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag("confirm_dialog")
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            fragmentTransaction.addToBackStack(null)
            dialog.show(fragmentTransaction, "confirm_dialog")
        }
    }

    /**
     * Loads the configured purchase picture into the card on every bind and opens the pay page
     * when the image is tapped.
     */
    private class AdItemBinder : QuickItemBinder<AdEntity>() {
        override fun convert(holder: BaseViewHolder, data: AdEntity) {
            val ci: ImageView = holder.getView(R.id.ad_image)
            Glide.with(BaseApp.context)
                .load(LmConfiguration.userCenterBuyVipPicture)
                .into(ci)
            XLog.i("userCenterBuyVipPicture->" + LmConfiguration.userCenterBuyVipPicture)
            // Uses a 400 ms global debounce, so taps inside that window after a click on any
            // globally debounced view are ignored.
            ClickUtils.applyGlobalDebouncing(ci, 400) {
                val service = ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService
                service.toPayPage("个人中心", "")
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.item_card_ad
        }

        /**
         * Left empty because the image's own debounced listener handles the tap.
         */
        override fun onClick(holder: BaseViewHolder, view: View, data: AdEntity, position: Int) {}
    }

    private class MenuItemBinder : QuickViewBindingItemBinder<MenuEntity, ItemMenuBinding>() {
        override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemMenuBinding {
            return ItemMenuBinding.inflate(inflater, parent, false)
        }

        override fun convert(holder: BinderVBHolder<ItemMenuBinding>, data: MenuEntity) {
            holder.viewBinding.menuContent.setText(data.content)
            holder.viewBinding.menuIcon.setImageResource(data.icon)
        }

        /**
         * Routing is keyed on the row's string resource id, so a MenuEntity with any other content
         * id does nothing when clicked.
         */
        override fun onClick(holder: BinderVBHolder<ItemMenuBinding>, view: View, data: MenuEntity, position: Int) {
            if (data.content == R.string.about_us) {
                ARouter.getInstance().build("/mine/AboutUsPage").navigation()
            } else if (data.content == R.string.user_feedback) {
                ARouter.getInstance().build("/feedback/FeedbackSelectPage").navigation()
            } else if (data.content == R.string.account_cancellation) {
                ARouter.getInstance().build("/mine/AccountCancelPage").navigation()
            }
        }
    }

}
