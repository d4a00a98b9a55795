/*
 * Groups the roles of the data screen: the view receives figures, errors and a store list, the
 * presenter starts the two loads, and the model performs them and reports through a CallBack.
 */
package com.mimelia.huishanfus.fragment.data;

import com.mimelia.huishanfus.activityme.store.bean.StoreManageBean;
import com.mimelia.huishanfus.base.IBaseModel;
import com.mimelia.huishanfus.base.IBasePresenter;
import com.mimelia.huishanfus.base.IFunction;
import com.mimelia.huishanfus.fragment.data.bean.DatasBean;
import com.mimelia.huishanfus.network.CallBack;

import java.util.List;

public interface DataContract {

    interface IView extends IFunction {
        void onDatasSuccess(DatasBean.DataBean data);

        void onDatasError(String msg);

        void onBranchSearchSuccess(List<StoreManageBean.DataBean> data);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * DataFragment passes null until a store is picked, and that first load covers all stores.
         */
        void requestDatas(String store_id);

        void requestBankBranch();
    }

    interface IModel extends IBaseModel {
        void requestDatas(String store_id, CallBack<DatasBean> callBack);

        void requestBankBranch(CallBack<StoreManageBean> callBack);
    }
}
