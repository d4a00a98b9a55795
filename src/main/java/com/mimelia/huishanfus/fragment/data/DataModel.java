/*
 * Builds the form fields for the data screen's two server calls and passes them, with the caller's
 * callback, to the shared normalServer request path. Both calls read the login token from shared
 * preferences; if no token was saved, the map holds a null value under "token".
 */
package com.mimelia.huishanfus.fragment.data;

import android.text.TextUtils;

import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.activityme.store.bean.StoreManageBean;
import com.mimelia.huishanfus.base.BaseModel;
import com.mimelia.huishanfus.fragment.data.bean.DatasBean;
import com.mimelia.huishanfus.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class DataModel extends BaseModel implements DataContract.IModel {
    @Override
    public void requestDatas(String store_id, CallBack<DatasBean> callBack) {
        String token = MyApplication.sp.getString("login_token", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        // An empty or null store_id leaves the key out of the map, so requestDatas("", cb) sends
        // only the token.
        if (!TextUtils.isEmpty(store_id)){
            fieldMap.put("store_id", store_id);
        }
        normalServer().request(mApi.requestDatas(fieldMap), callBack);
    }

    @Override
    public void requestBankBranch(CallBack<StoreManageBean> callBack) {
        String token = MyApplication.sp.getString("login_token", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("l", "200");//默认取前200个营业部
        normalServer().request(mApi.requestStoreManageMore(fieldMap), callBack);
    }
}
