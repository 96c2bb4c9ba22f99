/*
 * Pairs a code with a message; post() hands this object to the default EventBus, whose LevelEvent
 * subscribers receive it.
 */
package com.dranonor.mame4droid.event;

import org.greenrobot.eventbus.EventBus;

public class LevelEvent {
    public String msg;
    public int code;

    public LevelEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
