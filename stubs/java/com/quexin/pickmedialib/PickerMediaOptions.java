// Stand-in for the picker's options (see PickerMediaContract): imagesOnly(), maxCount(n) at most n,
// minCount(n) at least n.
package com.quexin.pickmedialib;

public class PickerMediaOptions {

    boolean imagesOnly;
    int max = 1;
    int min = 1;

    public PickerMediaOptions imagesOnly() {
        imagesOnly = true;
        return this;
    }

    public PickerMediaOptions maxCount(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaOptions minCount(int min) {
        this.min = min;
        return this;
    }
}
