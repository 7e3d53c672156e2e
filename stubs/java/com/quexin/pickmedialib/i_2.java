// Stand-in for a picked item (see PickerMediaContract): c() is its path.
package com.quexin.pickmedialib;

public class i_2 {

    private final String path;

    i_2(String path) {
        this.path = path;
    }

    public String c() {
        return path;
    }
}
