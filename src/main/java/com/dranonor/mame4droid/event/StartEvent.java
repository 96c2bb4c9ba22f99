/*
 * Carries opr_type, code and msg; post() sends this object through the default EventBus, where
 * subscribers are matched by its class.
 */
package com.dranonor.mame4droid.event;

import org.greenrobot.eventbus.EventBus;

public class StartEvent {
    public String msg;
    public int code;


    public int opr_type;

    public StartEvent(int opr_type, int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.opr_type = opr_type;

    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
