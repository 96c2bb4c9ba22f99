/*
 * Carries a list position and a switch value; post() publishes this same instance to subscribers
 * on the default EventBus.
 */
package com.dranonor.mame4droid.event;

import org.greenrobot.eventbus.EventBus;

public class GoldenSetEvent {
    public int position;
    // 开关
    public int switchStatus;

    public GoldenSetEvent(int position, int switchStatus) {
        this.position = position;
        this.switchStatus = switchStatus;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
