// Stand-in for the picker's result (see PickerMediaContract): d() ok, b() count, c() the items.
package com.quexin.pickmedialib;

import java.util.List;

public class l {

    private final boolean ok;
    private final List<i_2> items;

    l(boolean ok, List<i_2> items) {
        this.ok = ok;
        this.items = items;
    }

    public boolean d() {
        return ok;
    }

    public int b() {
        return items.size();
    }

    public List<i_2> c() {
        return items;
    }
}
