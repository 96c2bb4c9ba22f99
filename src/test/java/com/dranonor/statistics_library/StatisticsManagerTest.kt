package com.dranonor.statistics_library

import com.dranonor.testsupport.AppTest
import com.dranonor.testsupport.requests
import org.junit.Test

/** The reports other parts' jobs make (banner, download, game start, game recommendations) reach the server with their fields. */
class StatisticsManagerTest : AppTest() {

    @Test
    fun eachReportReachesTheServerWithItsFields() {
        // ids no stand-in data has, so no other test's request counts
        StatisticsManager.bannerClickStatistics(901)
        StatisticsManager.downloadGameStatistics(902, 2, true)
        StatisticsManager.startGameStatistics(902)
        StatisticsManager.quickAppGameStatistics(903)
        StatisticsManager.quickGameStatistics(904)
        waitFor {
            requests(StatisticsApi.SAVE_BANNER_CLICK, "bannerId" to "901") == 1 &&
                requests(StatisticsApi.SAVE_GAME_DOWNLOAD, "gameId" to "902", "os" to "1", "isComplete" to "true") == 1 &&
                requests(StatisticsApi.SAVE_GAME_START, "gameId" to "902", "os" to "1") == 1 &&
                requests(StatisticsApi.AD_STATICS, "gameRecommendId" to "903") == 1 &&
                requests(StatisticsApi.AD_STATICS, "quitManageAdvId" to "904") == 1
        }
    }
}
