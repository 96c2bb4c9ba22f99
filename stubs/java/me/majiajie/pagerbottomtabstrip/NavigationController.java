// Stand-in for PagerBottomTabStrip's NavigationController: selects one tab item at a time. A click
// or setSelect on another item checks it, unchecks the old one and calls onSelected(index, old);
// on the selected item it calls onRepeat(index).
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
            items.get(i).setChecked(i == 0);
        }
        if (!items.isEmpty()) {
            selected = 0;
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        if (index == selected) {
            for (OnTabItemSelectedListener listener : listeners) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = selected;
        if (old >= 0) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        selected = index;
        for (OnTabItemSelectedListener listener : listeners) {
            listener.onSelected(index, old);
        }
    }
}
