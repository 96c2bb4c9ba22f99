/*
 * Hosts two GameArchiveFragment instances, one for each archive kind, in one container and
 * switches between them with show/hide while restyling the two tab buttons, plus a switch for
 * automatic archiving that depends on VIP status. onCreate injects romname before building views,
 * because the lazy fragments pass romname into newInstance on first access. Each onResume rebuilds
 * the VIP-dependent controls. A VIP's switch change is posted on EventBus and stored through
 * ArchiveManager, while a non-VIP's tap opens a purchase dialog instead.
 */
package com.dranonor.mame4droid.ui.archive

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.dranonor.common.model.routeservice.ILoginRouterService
import com.dranonor.common.model.routeservice.IMineRouterService
import com.dranonor.mame4droid.R
import com.dranonor.mame4droid.databinding.ActivityGameArchiveBinding
import com.dranonor.mame4droid.views.IsVipDialogView
import com.zhouyou.http.LogUtil
import org.greenrobot.eventbus.EventBus

@Route(path = "/archive/GameArchiveActivity")
class GameArchiveActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityGameArchiveBinding
    @JvmField
    var romname: String? = null
    /**
     * Both services are looked up through ARouter when the activity object is constructed, before
     * onCreate runs.
     */
    val mineRouterService: IMineRouterService =
        ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService
    val loginService: ILoginRouterService =
        ARouter.getInstance().build("/login/LoginService").navigation() as ILoginRouterService

    /**
     * Reuses a fragment already registered under this tag, such as one the fragment manager
     * restored after recreation, and creates a new one only when none exists; first access must
     * come after romname is set.
     */
    val myArchiveFragment: GameArchiveFragment by lazy {
        supportFragmentManager.findFragmentByTag("my_archive") as? GameArchiveFragment
            ?: GameArchiveFragment.newInstance(ArchiveManager.MY_ARCHIVE, romname!!)
    }
    val autoArchiveFragment: GameArchiveFragment by lazy {
        supportFragmentManager.findFragmentByTag("auto_archive") as? GameArchiveFragment
            ?: GameArchiveFragment.newInstance(ArchiveManager.AUTO_ARCHIVE, romname!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because it fills romname from the intent extras that the lazy
        // fragments read.
        ARouter.getInstance().inject(this)
        binding = ActivityGameArchiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        initData()
        initView()
        initObserve()
    }

    override fun onClick(v: View?) {
        // Compares the clicked view by identity against the bound views; any other view falls
        // through and nothing happens.
        when (v) {
            binding.btnBack -> finish()
            binding.buyVip ->
                mineRouterService.toPayPage("自动存档", "")

            binding.myArchive -> {
                supportFragmentManager.beginTransaction().apply {
                    show(myArchiveFragment)
                    hide(autoArchiveFragment)
                    commit()
                }
                // Selection state and text colour are swapped together so the active tab looks
                // different from the other one.
                binding.myArchive.isSelected = true
                binding.myArchive.setTextColor(Color.parseColor("#663300"))
                binding.autoArchive.isSelected = false
                binding.autoArchive.setTextColor(Color.parseColor("#3399FF"))
            }

            binding.autoArchive -> {
                supportFragmentManager.beginTransaction().apply {
                    show(autoArchiveFragment)
                    hide(myArchiveFragment)
                    commit()
                }
                binding.myArchive.isSelected = false
                binding.myArchive.setTextColor(Color.parseColor("#3399FF"))
                binding.autoArchive.isSelected = true
                binding.autoArchive.setTextColor(Color.parseColor("#663300"))
            }
        }
    }

    private fun initView() {
        binding.myArchive.setOnClickListener(this)
        binding.autoArchive.setOnClickListener(this)
        binding.buyVip.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)

        // Both fragments are added in one transaction only when the first is not already added, so
        // a restored activity does not add duplicates under the same tags.
        if (!myArchiveFragment.isAdded) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                myArchiveFragment,
                "my_archive"
            )
            add(
                R.id.fragment_container,
                autoArchiveFragment,
                "auto_archive"
            )
            commit()
        }

        // Taps the first tab in code so the screen starts with it shown, the other hidden and the
        // tab styling applied through onClick.
        binding.myArchive.performClick()
    }


    //PS 初始化自动存档按钮和 是否购买VIP相关按钮
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    fun initButtonByVip() {
        // VIP status is queried again on every call, so the controls follow the current status.
        val isVip = loginService.isVip()

        //是否VIP, 展示/隐藏按钮
        binding.buyVip.visibility = if (isVip) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (isVip) {
            // Clears a click listener left from an earlier non-VIP pass, so a VIP tap no longer
            // opens the purchase dialog.
            binding.switchAutoArchive.setOnClickListener(null)
            // A missing key reads as false, so a switch that was never set starts unchecked.
            val boolean = SPUtils.getInstance().getBoolean(
                ArchiveManager.IS_OPEN_AUTO_ARCHIVE,
                false
            )
            binding.switchAutoArchive.isChecked = boolean

            binding.switchAutoArchive.setOnCheckedChangeListener { _, isChecked ->
                if (romname != null) {
                    LogUtil.i("switchAutoArchive isChecked:$isChecked")

                    EventBus.getDefault()
                        .post(OpenAutoArchiveEvent(isAutoArchive = isChecked))
                    ArchiveManager.setAutoArchive(isChecked)
                }
            }
        } else {
            // Removes the VIP listener so that forcing the switch back to unchecked below posts no
            // event and saves nothing.
            binding.switchAutoArchive.setOnCheckedChangeListener(null)
            binding.switchAutoArchive.setOnClickListener {
                showBuyVipDialog()
                // Undoes the visual toggle from the tap, so a non-VIP switch always ends
                // unchecked.
                binding.switchAutoArchive.isChecked = false
            }
        }
    }

    /**
     * Runs on every return to this screen, so a status change made on the pay page shows without
     * recreating the activity.
     */
    override fun onResume() {
        super.onResume()
        //重新监听是否VIP
        initButtonByVip()
    }


    //PS 弹出购买VIP的对话框
    private fun showBuyVipDialog() {
        val dialog =
            IsVipDialogView(this, object : IsVipDialogView.onClickListener {
                override fun onYesClick() {
                    Log.d("debuglog","成为会员")
                    val mineRouterService =
                        ARouter.getInstance().build("/mine/MineService").navigation() as IMineRouterService
                    // Opens the pay page with different arguments from the buyVip button in
                    // onClick.
                    mineRouterService.toPayPage("广告弹窗","金手指")
                    //跳转到购买VIP界面
                }

                override fun onNoClick() {
                    // 用户选择取消
                    Log.d("debuglog","取消")
                }
            })
        dialog.show()
    }

    private fun initData() {

    }

    private fun initObserve() {

    }
}
