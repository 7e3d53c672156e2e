// Stand-in for the picker's options (see PickerMediaContract): g() images only, h(n) at most n, f(n) at least n.
package com.quexin.pickmedialib;

public class k {

    boolean imagesOnly;
    int max = 1;
    int min = 1;

    public k g() {
        imagesOnly = true;
        return this;
    }

    public k h(int max) {
        this.max = max;
        return this;
    }

    public k f(int min) {
        this.min = min;
        return this;
    }
}
