/*
 * Holds ARouter route strings for activities. Each value must equal the path in the target's route
 * annotation. ARouter takes the first segment as the group, so progressarc and progress form
 * separate groups.
 */
package com.dranonor.baselibrary

/**
 * 路径定义
 */
object ARouterPath {
    const val GAME_WEB_ACTIVITY = "/arcadeinterface/GameWebActivity"
    const val TEST_WEB_ACTIVITY = "/test/testactivity"
    const val INDEX_ACTIVITY = "/main_module/IndexActivity"
    const val MINE_ACTIVITY = "/mine_module/MineActivity"
    const val PROGRESS_SAVING_ACTIVITY = "/progressarc/ProgressSavingActivity"//进度存档
    const val GAME_PROGRESS_ACTIVITY = "/progress/GameProgressActivity"//游戏进度
    const val SELECT_LEVEL_ACTIVITY = "/level/SelectLevel"
    const val GAME_ARCHIVE_ACTIVITY = "/archive/GameArchiveActivity"//游戏存档
    const val GOLDEN_FINGER_ACTIVITY = "/golden/GoldenFingerActivity"//游戏金手指
    const val ONE_KEY_ACTIVITY = "/onekey/OneKeyActivity"//游戏一键获取
}
