/*
 * Shows the emulators passed in the "emulators" intent extra as a two-column grid, leaving out the
 * first entry. Tapping an item routes to the more-games page, using that emulator's simulatorName
 * as both the title and the filter. The data has to be read from the intent before the view is set
 * up, because the view code fills the adapter from emulators.
 */
package com.dranonor.main_module.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dranonor.main_module.adapter.EmulaotrSelectAdapter
import com.dranonor.main_module.data.HomePageData
import com.dranonor.main_module.databinding.ActivityEmulatorSelectorBinding
import com.dranonor.main_module.home.CategoryGamesFragment

@Route(path = "/main/EmulatorSelectPage")
class EmulatorSelectActivity : AppCompatActivity(), OnItemClickListener {
    private lateinit var binding: ActivityEmulatorSelectorBinding
    var emulators: List<HomePageData.SimulatorListBean>? = null
    /**
     * Built on first use in initView, and this activity is registered as its click listener.
     */
    private val emulaotrSelectAdapter: EmulaotrSelectAdapter by lazy {
        EmulaotrSelectAdapter().apply {
            setOnItemClickListener(this@EmulatorSelectActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = ActivityEmulatorSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        // The extra must hold a serializable list of SimulatorListBean.
        emulators = intent.getSerializableExtra("emulators") as List<HomePageData.SimulatorListBean>
    }

    private fun initView() {

        binding.emulatorList.layoutManager = GridLayoutManager(this, 2)
        binding.emulatorList.adapter = emulaotrSelectAdapter
        emulators?.let {
            val optList1 = ArrayList<HomePageData.SimulatorListBean>()
            // Everything after index 0 is copied, so a list of four emulators shows three items.
            optList1.addAll(it.subList(1, it.size))
            emulaotrSelectAdapter.setList(optList1)
        }
        binding.btnBack.setOnClickListener {
           finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getOrNull makes an out-of-range position do nothing.
        emulaotrSelectAdapter.data.getOrNull(position)?.run {
            ARouter.getInstance()
                .build("/main/MoreGamePage")
                .withInt("optType", CategoryGamesFragment.GET_EMULATOR_GAME)
                .withString("mTitleName", this.simulatorName)
                .withString("mSimulatorName", this.simulatorName)
                .navigation()
        }
    }
}
