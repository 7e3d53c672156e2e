// Stand-in for a picked item (see PickerMediaContract): getPath() is its path.
package com.quexin.pickmedialib;

public class PickedMedia {

    private final String path;

    PickedMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
