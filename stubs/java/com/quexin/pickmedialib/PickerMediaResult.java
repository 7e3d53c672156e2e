// Stand-in for the picker's result (see PickerMediaContract): isPicked(), getCount() and
// getItems().
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {

    private final boolean ok;
    private final List<PickedMedia> items;

    PickerMediaResult(boolean ok, List<PickedMedia> items) {
        this.ok = ok;
        this.items = items;
    }

    public boolean isPicked() {
        return ok;
    }

    public int getCount() {
        return items.size();
    }

    public List<PickedMedia> getItems() {
        return items;
    }
}
