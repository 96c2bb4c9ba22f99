/*
 * Serializable data holder for one ad record, read and written through plain getters and setters,
 * which also serves as the jump protocol that IAdRouterService expects. The two protocol methods
 * read the same fields as getAdvJumpType and getAdvJumpUrl, so changing either field through its
 * setter also changes what the protocol reports. Being Serializable lets an instance be put into
 * an Intent or Bundle whole.
 */
package com.dranonor.common.model.bean;

import com.dranonor.common.model.routeservice.IAdRouterService;

import java.io.Serializable;

/**
 * Every field is non-final and has a public setter, so an instance can still change after it is
 * handed out.
 */
public class AdBean implements Serializable, IAdRouterService.IAdJumpProtocol {
    private String advImg;

    private int advIndexTime;

    private int advJumpType;

    private String advJumpUrl;

    private int advShowNum;

    private int advShowRate;

    private int advType;

    private int channelSignId;

    /**
     * Kept as a raw String; nothing here parses or checks its format.
     */
    private String createTime;

    private int height;

    private int id;

    private int os;

    private int width;

    public String getAdvImg() {
        return this.advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public int getAdvIndexTime() {
        return this.advIndexTime;
    }

    public void setAdvIndexTime(int advIndexTime) {
        this.advIndexTime = advIndexTime;
    }

    public int getAdvJumpType() {
        return this.advJumpType;
    }

    public void setAdvJumpType(int advJumpType) {
        this.advJumpType = advJumpType;
    }

    public String getAdvJumpUrl() {
        return this.advJumpUrl;
    }

    public void setAdvJumpUrl(String advJumpUrl) {
        this.advJumpUrl = advJumpUrl;
    }

    public int getAdvShowNum() {
        return this.advShowNum;
    }

    public void setAdvShowNum(int advShowNum) {
        this.advShowNum = advShowNum;
    }

    public int getAdvShowRate() {
        return this.advShowRate;
    }

    public void setAdvShowRate(int advShowRate) {
        this.advShowRate = advShowRate;
    }

    public int getAdvType() {
        return this.advType;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public int getChannelSignId() {
        return this.channelSignId;
    }

    public void setChannelSignId(int channelSignId) {
        this.channelSignId = channelSignId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOs() {
        return this.os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Protocol view of advJumpType, the same value getAdvJumpType returns.
     */
    @Override
    public int getJumpType() {
        return advJumpType;
    }

    /**
     * The protocol parameter is the ad's jump URL, so whatever setAdvJumpUrl last stored,
     * including null, is passed on as the jump parameter.
     */
    @Override
    public String getParam() {
        return advJumpUrl;
    }
}
