/*
 * Carries a completion flag and posts itself on EventBus's default instance to subscribers of this
 * event type.
 */
package com.dranonor.arcadeinterface.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知数据加载完成
 */
public class DataLoadingCompletedEvent {
    public boolean isfinsh;

    public DataLoadingCompletedEvent(boolean isfinsh) {
        this.isfinsh = isfinsh;
    }

    /**
     * 发送一条事件消息
     */
    public void post() {
        EventBus.getDefault().post(this);
    }
}
