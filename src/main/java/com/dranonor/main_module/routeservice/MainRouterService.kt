/*
 * Exposes game-data operations as a routed service and mostly forwards them to GameManager.
 * saveGameInfo parses a JSON string into one GameInfos record and stores it. checkInstallGames
 * does work only when GameManager reports no local games: it builds a comma-separated list of ROM
 * zip names from the ROM folder, asks the server for their details and saves each record it gets
 * back.
 */
package com.dranonor.main_module.routeservice

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.dranonor.common.model.GameInfos
import com.dranonor.common.model.routeservice.IMainRouterService
import com.dranonor.main_module.game.GameManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBackProxy
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.ApiResult
import java.io.File

@Route(path = "/main/MainService")
class MainRouterService : IMainRouterService {
    override fun init(context: Context?) {}

    override fun saveGameInfo(gameInfoJson: String) {
        GameManager.saveLmGameData(GsonUtils.fromJson(gameInfoJson, GameInfos::class.java))
    }

    override fun getInstallationDIRPath(): String = GameManager.getInstallationDIRPath()
    override fun checkGameRunEnvironment(rawResourceID: Int) {
        GameManager.checkGameRunEnvironment(rawResourceID)
    }

    /**
     * 检查已安装的游戏
     */
    override fun checkInstallGames() {
        val localGames = GameManager.getLocalGames()
        if (localGames.isEmpty()) {//说明没有记录
            //扫描sd卡里的rom
            val listFilesInDir: MutableList<File> =
                FileUtils.listFilesInDir(GameManager.GetRomSavePath())
            var gameRooms = ""

            for (i in listFilesInDir.indices) {
                val romName = listFilesInDir[i].name
                // The name is cut at the first ".zip", so "kof97.zip" gives "kof97"; files without
                // ".zip" are ignored.
                if (romName.contains(".zip")) {
                    val gameRoom =
                        romName.substring(0, romName.indexOf(".zip"))
                    //系统固有的
                    if (gameRoom != "pgm" && gameRoom != "neogeo"
                    ) {
                        // A comma goes only between names, so "a.zip" and "b.zip" give "a,b".
                        if (gameRooms.isNotEmpty()) {
                            gameRooms += ","
                        }
                        gameRooms += gameRoom
                    }
                }
            }

            // If no zip names were found, the request is still sent with an empty gameRooms value.
            val getRequest =
                EasyHttp.get("/mobile/game/getGameDeatilList").params("gameRooms", gameRooms)
            val gameCallBack = object : SimpleCallBack<ArrayList<GameInfos>>() {
                override fun onSuccess(t: ArrayList<GameInfos>?) {
                    // A null list saves nothing.
                    t?.forEach { GameManager.saveLmGameData(it) }

                }

                // Failures are dropped, so the local list stays empty and the next call scans and
                // requests again.
                override fun onError(e: ApiException) {
                }
            }
            // The proxy declares the response as an ApiResult that wraps the list, and the list is
            // handed on to gameCallBack.
            getRequest.execute(object : CallBackProxy<ApiResult<ArrayList<GameInfos>>, ArrayList<GameInfos>>(
                gameCallBack) {})
        }
    }
}
