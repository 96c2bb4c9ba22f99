/*
 * Groups ARouter paths by feature in nested objects. Each object keeps its first segment private
 * and builds full paths from it with string templates, so all paths in one object share that
 * group. For example, Main.PAGER_MAIN is /main/MainPage, in group main.
 */
package com.dranonor.baselibrary

class RouterPath {
    /**
     * The nested objects are reached as RouterPath.App, RouterPath.Main and so on; RouterPath
     * itself has no members.
     */
    object App {
        private const val APP = "/app"
        const val SERVICE_APP = "$APP/AppService"
    }

    object Main {
        private const val MAIN = "/main"
        const val PAGER_MAIN = "$MAIN/MainPage"
        const val PAGER_EMULATOR_SELECT = "$MAIN/EmulatorSelectPage"
        const val PAGER_GAME_DETAIL = "$MAIN/GameDetailPage"
        const val PAGER_CATEGORY_GAME = "$MAIN/CategoryGamePage"
        const val PAGER_HOME_SEARCH = "$MAIN/HomeSearchPage"
        const val PAGER_MORE_GAME = "$MAIN/MoreGamePage"
        const val PAGER_NOTIFY_MESSAGE = "$MAIN/NotifyMessagePage"
        const val PAGER_MAIN_PictureView = "$MAIN/PictureView"
        const val SERVICE_MAIN = "$MAIN/MainService"

    }

    object Ad {
        private const val AD = "/ad"
        const val SERVICE_AD = "$AD/AdService"
    }

    object Login {
        private const val LOGIN = "/login"
        const val SERVICE_LOGIN = "$LOGIN/LoginService"
        const val PAGER_LOGIN = "$LOGIN/LoginPage"
    }

    object Pay {
        private const val PAY = "/pay"
        const val PAGER_PAY = "$PAY/PayPage"
    }

    object Promotion {
        private const val PROMOTION = "/promotion"
        const val PAGER_PROMOTION = "$PROMOTION/PromotionPage"
    }

    object Feedback {
        private const val FEEDBACK = "/feedback"
        /**
         * Resolves to /feedback/JoinQQGroupService.
         */
        const val SERVICE_JOIN_QQ_GROUP = "$FEEDBACK/JoinQQGroupService"
        const val PAGER_FEEDBACK = "$FEEDBACK/FeedbackPage"
        const val PAGER_FEEDBACK_SELECT = "$FEEDBACK/FeedbackSelectPage"
    }

    object Mine {
        private const val MINE = "/mine"
        const val SERVICE_MINE = "$MINE/MineService"
        const val PAGER_MINE = "$MINE/MinePage"
        const val PAGER_ACCOUNT_CANCEL = "$MINE/AccountCancelPage"
        const val PAGER_ABOUT_US = "$MINE/AboutUsPage"
        /**
         * Named with PAGE_ rather than PAGER_; its path is /mine/WebviewPage.
         */
        const val PAGE_WEB_ACTIVITY = "$MINE/WebviewPage"
    }

    object GameCore {
        /**
         * The segment here is /mame4droid rather than the object's name, so TEST_OPENGLES is
         * /mame4droid/TestOpenGLActivity in group mame4droid.
         */
        private const val OPENGLES = "/mame4droid"
        const val TEST_OPENGLES="$OPENGLES/TestOpenGLActivity"
    }
}
