/*
 * A serializable advertisement record carrying an image URL and size, display timing and count
 * values, a platform code, a channel id, a creation time and a jump target. Each field has a plain
 * getter and setter with no checks. The two IAdJumpProtocol methods return the same jump type and
 * URL under generic names, so code that only knows that interface can act on an ad without reading
 * its other fields.
 */
package com.dranonor.ad_module.bean;

import com.dranonor.ad_module.IAdJumpProtocol;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object
 * with no custom hooks.
 */
public class AdBean implements Serializable, IAdJumpProtocol {

    private String advImg;
    /**
     * The numeric fields are primitives and default to 0 when a value is never set, so 0 cannot be
     * told apart from a missing value.
     */
    private int advIndexTime;
    private int advJumpType;
    private String advJumpUrl;
    private int advShowNum;
    private int advShowRate;
    private int advType;
    private int channelSignId;
    private String createTime;
    private int height;
    private int id;
    private int os;
    private int width;

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public int getAdvIndexTime() {
        return advIndexTime;
    }

    public void setAdvIndexTime(int advIndexTime) {
        this.advIndexTime = advIndexTime;
    }

    public int getAdvJumpType() {
        return advJumpType;
    }

    public void setAdvJumpType(int advJumpType) {
        this.advJumpType = advJumpType;
    }

    public String getAdvJumpUrl() {
        return advJumpUrl;
    }

    public void setAdvJumpUrl(String advJumpUrl) {
        this.advJumpUrl = advJumpUrl;
    }

    public int getAdvShowNum() {
        return advShowNum;
    }

    public void setAdvShowNum(int advShowNum) {
        this.advShowNum = advShowNum;
    }

    public int getAdvShowRate() {
        return advShowRate;
    }

    public void setAdvShowRate(int advShowRate) {
        this.advShowRate = advShowRate;
    }

    public int getAdvType() {
        return advType;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public int getChannelSignId() {
        return channelSignId;
    }

    public void setChannelSignId(int channelSignId) {
        this.channelSignId = channelSignId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * This returns the same value as getAdvJumpType. It exists so shared jump handling can read it
     * through the interface.
     */
    @Override
    public int getJumpType() {
        return this.advJumpType;
    }

    /**
     * This passes advJumpUrl through unchanged and gives null if it was never set. No default is
     * substituted.
     */
    @Override
    public String getParam() {
        return this.advJumpUrl;
    }
}
