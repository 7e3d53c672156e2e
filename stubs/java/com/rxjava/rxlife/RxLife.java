// Stand-in for RxLife (not served): toMain(owner) turns an Observable into an ObservableLife bound
// to that owner, which delivers on the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public class RxLife {

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
