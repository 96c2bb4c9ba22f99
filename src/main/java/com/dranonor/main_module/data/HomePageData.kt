/*
 * Describes the home page response as plain classes: banners, simulators, recently updated games,
 * game modules with their own ads, and game type tabs. Only simulatorList and
 * recentUpdatesGameList are declared nullable.
 */
package com.dranonor.main_module.data

import com.dranonor.ad_module.IAdJumpProtocol
import com.dranonor.ad_module.bean.AdBean
import com.dranonor.common.model.GameInfos
import java.io.Serializable

/**
 * 首页数据 (/mobile/game/getMobileIndex); gameTypeList starts with the recommendation tab.
 */
class HomePageData(
    val bannerList: List<BannerListBean>,
    val simulatorList: List<SimulatorListBean>?,
    val recentUpdatesGameList: List<GameInfos>?,
    val gameModularList: List<GameModularListBean>,
    val gameTypeList: List<GameTypeListBean>
) {
    /**
     * Banners supply jumpType and param by overriding IAdJumpProtocol's properties, so code
     * working on that interface can take a banner.
     */
    class BannerListBean(
        val id: Int,
        val bannerUrl: String,
        override val jumpType: Int,
        override val param: String
    ) : IAdJumpProtocol

    class SimulatorListBean(
        val simulatorName: String,
        val simulatorIcon: String,
        val remark: String
    ) : Serializable

    class GameTypeListBean(val id: Int, val typeName: String)

    /**
     * Each module carries its own game list plus ads: one in advertisement and a list in
     * inModularAdv.
     */
    class GameModularListBean(
        val modularId: Int,
        val modularTitle: String,
        val modularIcon: String,
        val modularGridDisplayNum: Int,
        val modularVerticalNum: Int,
        val lmGameList: List<GameInfos>,
        // absent for a module without a banner ad; Gson then leaves it null
        val advertisement: AdBean,
        val inModularAdv: List<AdBean>
    )
}
