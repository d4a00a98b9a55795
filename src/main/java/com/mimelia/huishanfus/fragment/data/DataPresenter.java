/*
 * Sits between the data screen's view and DataModel: each request method calls the model with a
 * callback that turns the server reply into one view call. A reply with status 1 passes its data
 * on. Status 2 or -1 passes the server's message to onDatasError. A null reply, a failure or a
 * network error passes the generic app_error string. Any other status makes no view call. mView
 * and mModel come from BasePresenter, which gets the model from createModel.
 */
package com.mimelia.huishanfus.fragment.data;

import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.R;
import com.mimelia.huishanfus.activityme.store.bean.StoreManageBean;
import com.mimelia.huishanfus.base.BasePresenter;
import com.mimelia.huishanfus.fragment.data.bean.DatasBean;
import com.mimelia.huishanfus.network.CallBack;

import io.reactivex.disposables.Disposable;

public class DataPresenter extends BasePresenter<DataContract.IModel,DataContract.IView> implements DataContract.IPresenter  {

    public DataPresenter(DataContract.IView iView) {
        super(iView);
    }

    @Override
    protected DataContract.IModel createModel() {
        // Supplies the mModel that requestDatas and requestBankBranch call.
        return new DataModel();
    }

    @Override
    public void requestDatas(String store_id) {
        mModel.requestDatas(store_id, new CallBack<DatasBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // The loading dialog opened here is closed only in onFinish, so the dialog stays
                // up until the callback reaches onFinish.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));

            }

            @Override
            public void onSuccess(DatasBean datasBean) {
                if(datasBean!=null){
                    int status=datasBean.status;

                   // For example, status 1 shows datasBean.data, status -1 shows
                   // datasBean.message, and status 0 leaves the view unchanged.
                   if (status==1){
                        mView.onDatasSuccess(datasBean.data);
                    }else if (status==2||status==-1){
                        mView.onDatasError(datasBean.message);
                    }
                }else {
                    mView.onDatasError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {


                mView.onDatasError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {

                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onDatasError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestBankBranch() {
        // No onStart or onFinish is overridden here, so this callback opens and closes no loading
        // dialog; its errors go to the same onDatasError as requestDatas.
        mModel.requestBankBranch(new CallBack<StoreManageBean>() {
            @Override
            public void onSuccess(StoreManageBean storeManageBean) {
                if(storeManageBean!=null){
                    int status=storeManageBean.status;

                    if (status==1){
                        // Success goes to a separate view method with the store list; only the
                        // status 1 case differs from requestDatas.
                        mView.onBranchSearchSuccess(storeManageBean.data);
                    }else if (status==2||status==-1){
                        mView.onDatasError(storeManageBean.message);
                    }
                }else {
                    mView.onDatasError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onDatasError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onDatasError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
