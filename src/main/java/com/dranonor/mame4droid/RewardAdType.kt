package com.dranonor.mame4droid

/**
 * 激励广告类型
 */
sealed class RewardAdType {

    //观看激励广告获取游戏免费时长
    class GotGameFreeTime:RewardAdType()

    //观看激励广告试用游戏vip位置id
    class TryVip(val clickPosition: String) : RewardAdType()

}
