/*
 * View model holding its repository and an integer-keyed GameInfos map kept without UI updates.
 */
package com.dranonor.main_module.home

import androidx.lifecycle.ViewModel
import com.dranonor.common.model.GameInfos

class RecommendationViewModel(val repository: RecommendationRepository) : ViewModel() {

    // 只用来保存数据，不通知UI更新
    val bannerGameDetails = mutableMapOf<Int,GameInfos>()



}
