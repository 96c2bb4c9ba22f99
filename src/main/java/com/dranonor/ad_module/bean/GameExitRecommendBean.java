/*
 * An entry with an image, title, label, sort value, jump type and URL, plus a quitManageId. Each
 * property is stored as-is through its getter and setter. All numeric properties are boxed
 * Integers, so unset values stay null rather than becoming 0. The IAdJumpProtocol methods expose
 * the jump type and URL for generic jump handling.
 */
package com.dranonor.ad_module.bean;

import com.dranonor.ad_module.IAdJumpProtocol;

public class GameExitRecommendBean implements IAdJumpProtocol {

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

    /**
     * Returning the Integer as an int auto-unboxes it. If advJumpType was never set, this throws
     * NullPointerException instead of returning 0.
     */
    @Override
    public int getJumpType() {
        return advJumpType;
    }

    @Override
    public String getParam() {
        // This returns advJumpUrl unchanged, so callers receive null when it is unset.
        return advJumpUrl;
    }
}
