package com.nd.hy.android.problem.util.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * Stand-in (maker's problem player): gives a fragment its arguments.
 */
public class FragmentBuilder<T extends Fragment> {
    private final T fragment;
    private final Bundle args = new Bundle();

    private FragmentBuilder(T fragment) {
        this.fragment = fragment;
    }

    public static <T extends Fragment> FragmentBuilder<T> create(T fragment) {
        return new FragmentBuilder<T>(fragment);
    }

    public FragmentBuilder<T> putString(String key, String value) {
        args.putString(key, value);
        return this;
    }

    public FragmentBuilder<T> putInt(String key, int value) {
        args.putInt(key, value);
        return this;
    }

    public FragmentBuilder<T> putBoolean(String key, boolean value) {
        args.putBoolean(key, value);
        return this;
    }

    public FragmentBuilder<T> putSerializable(String key, Serializable value) {
        args.putSerializable(key, value);
        return this;
    }

    public T build() {
        fragment.setArguments(args);
        return fragment;
    }
}
