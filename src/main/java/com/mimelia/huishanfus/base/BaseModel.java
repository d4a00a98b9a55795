/*
 * The base for models. It builds the two Retrofit services that requests go through and runs each
 * RxJava Observable so that its outcome reaches a CallBack. mApi turns response bodies into beans
 * with Gson, while mApiNoGson returns bodies as plain strings. Both read the server base URL from
 * the SERVER system property, or a built-in default, when the model is created.
 */
package com.mimelia.huishanfus.base;

import android.os.Handler;
import android.os.Looper;

import com.mimelia.huishanfus.network.Api;
import com.mimelia.huishanfus.network.ApiNoGson;
import com.mimelia.huishanfus.network.CallBack;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseModel implements IBaseModel {
    /** The system property that names the server, by default the stand-in on this machine. */
    public static final String SERVER = "huishanfus.server";

    /**
     * Each model instance builds its own pair of services, so changing the property later affects
     * only models created afterwards.
     */
    protected Api mApi = retrofit().addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    protected ApiNoGson mApiNoGson = retrofit().addConverterFactory(ScalarsConverterFactory.create()).build().create(ApiNoGson.class);

    private static Retrofit.Builder retrofit() {
        // Retrofit requires the base URL to end with '/', so a value set through SERVER must end
        // with one too.
        return new Retrofit.Builder().baseUrl(System.getProperty(SERVER, "http://127.0.0.1:8090/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    protected BaseModel normalServer() {
        return this;
    }

    protected BaseModel noGsonServer() {
        return this;
    }

    /** Runs off the main thread; every outcome reaches callBack on it, onFinish last. */
    public <T> void request(Observable<T> observable, CallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        // Schedulers.from(main::post) turns Handler.post into an Executor, so the callbacks after
        // subscription run on the main looper.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post)).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onStart gets the Disposable, so the caller can cancel the request.
                callBack.onStart(d);
            }

            @Override
            public void onNext(T t) {
                callBack.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                // Connection and timeout failures are IOExceptions and go to onNetError;
                // Retrofit's HttpException for a non-2xx reply is not one, so it goes to
                // onFailure.
                if (e instanceof IOException) callBack.onNetError();
                else callBack.onFailure(e);
                callBack.onFinish();
            }

            @Override
            public void onComplete() {
                // A Retrofit Observable emits one body and then completes, so onSuccess is
                // followed by onFinish.
                callBack.onFinish();
            }
        });
    }

    public void requestNoGson(Observable<String> observable, CallBack<String> callBack) {
        // Runs the same path as request, typed to String for the scalar-converted service.
        request(observable, callBack);
    }
}
