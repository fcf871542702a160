package com.nd.module_im.common.activity;

import android.support.v7.app.AppCompatActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

/** Stand-in (maker's IM component): the IM screens' base: work bound to the screen's life. */
public class BaseIMCompatActivity extends AppCompatActivity {
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    /** Binds work of type T to this screen. */
    public interface LifecycleProvider<T> {
        Observable.Transformer<T, T> bindToLifecycle();
    }

    public <T> LifecycleProvider<T> getActivityLifecycleProvider() {
        return new LifecycleProvider<T>() {
            @Override
            public Observable.Transformer<T, T> bindToLifecycle() {
                return new Observable.Transformer<T, T>() {
                    @Override
                    public Observable<T> call(Observable<T> source) {
                        return source.takeUntil(destroyed);
                    }
                };
            }
        };
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(null);
        super.onDestroy();
    }
}
