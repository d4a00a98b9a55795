package com.mimelia.huishanfus.network;

import io.reactivex.disposables.Disposable;

/** A request's outcome, on the main thread; onFinish comes after every outcome. */
public abstract class CallBack<T> {
    public void onStart(Disposable disposable) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    public void onFinish() {
    }

    public abstract void onNetError();
}
