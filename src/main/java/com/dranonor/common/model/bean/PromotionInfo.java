/*
 * Serializable bean that carries a GameInfos object and an image URL string through plain getters
 * and setters, with no checks, so both stay null until set.
 */
package com.dranonor.common.model.bean;

import com.dranonor.common.model.GameInfos;

import java.io.Serializable;

public class PromotionInfo implements Serializable {
    private GameInfos gameInfo ;

    public GameInfos getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfos gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgurl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    private String imgUrl ;

}
