/*
 * Holds one exit-recommendation entry as plain getters and setters, and exposes two of its fields
 * through the ad-jump protocol so routing code can act on it: getJumpType returns advJumpType and
 * getParam returns advJumpUrl.
 */
package com.dranonor.mame4droid.bean;

import com.dranonor.common.model.routeservice.IAdRouterService;

public class GameExitRecommendBean implements IAdRouterService.IAdJumpProtocol {

    private Integer id;
    private String advImg;
    private Integer advJumpType;
    private String advJumpUrl;
    private Integer advSort;
    private String advTitle;
    private String advLabel;
    private Integer quitManageId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public Integer getAdvJumpType() {
        return advJumpType;
    }

    public void setAdvJumpType(Integer advJumpType) {
        this.advJumpType = advJumpType;
    }

    public String getAdvJumpUrl() {
        return advJumpUrl;
    }

    public void setAdvJumpUrl(String advJumpUrl) {
        this.advJumpUrl = advJumpUrl;
    }

    public Integer getAdvSort() {
        return advSort;
    }

    public void setAdvSort(Integer advSort) {
        this.advSort = advSort;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public String getAdvLabel() {
        return advLabel;
    }

    public void setAdvLabel(String advLabel) {
        this.advLabel = advLabel;
    }

    public Integer getQuitManageId() {
        return quitManageId;
    }

    public void setQuitManageId(Integer quitManageId) {
        this.quitManageId = quitManageId;
    }

    @Override
    public int getJumpType() {
        // Auto-unboxes the Integer field, so calling this while advJumpType is still null throws
        // NullPointerException.
        return this.advJumpType;
    }

    @Override
    public String getParam() {
        // The jump URL doubles as the routing parameter and is null until setAdvJumpUrl has been
        // called.
        return this.advJumpUrl;
    }
}
