package com.mimelia.huishanfus.network;

import com.google.gson.Gson;
import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.R;
import com.mimelia.huishanfus.base.BaseBean;
import com.mimelia.huishanfus.base.IFunction;

import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;

/**
 * DataPresenter's rule: status 1 to ok, 2 or -1 the message to error, other statuses nowhere; a null
 * body, failure or net error app_error. A raw string is read for its status and handed on as it is.
 */
public class StatusCallBack<T> extends CallBack<T> {
    private final IFunction loading;
    private final Consumer<T> ok;
    private final Consumer<String> error;

    public StatusCallBack(IFunction loading, Consumer<T> ok, Consumer<String> error) {
        this.loading = loading;
        this.ok = ok;
        this.error = error;
    }

    @Override
    public void onStart(Disposable disposable) {
        if (loading != null) loading.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
    }

    @Override
    public void onSuccess(T t) {
        BaseBean bean = t instanceof String ? new Gson().fromJson((String) t, BaseBean.class) : (BaseBean) t;
        if (bean == null) {
            onNetError();
        } else if (bean.status == 1) {
            ok.accept(t);
        } else if (bean.status == 2 || bean.status == -1) {
            error.accept(bean.message);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        onNetError();
    }

    @Override
    public void onFinish() {
        if (loading != null) loading.hideLoadingDialog();
    }

    @Override
    public void onNetError() {
        error.accept(MyApplication.getAppManager().getString(R.string.app_error));
    }
}
