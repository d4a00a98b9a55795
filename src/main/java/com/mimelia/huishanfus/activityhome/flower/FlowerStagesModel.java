/*
 * Builds the request parameters for each flower installment call and hands them to the request
 * helpers inherited from BaseModel. Each method first reads login_token from MyApplication.sp.
 * Methods whose callback takes a String send only the token through noGsonServer and mApiNoGson.
 * The rest build a field map and send it through normalServer and mApi with a typed callback.
 * requestFlowerCode and requestFlowerScan both call requestFlowerStages and differ only by the
 * auth_code field.
 */
package com.mimelia.huishanfus.activityhome.flower;

import android.text.TextUtils;

import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.activityhome.collect.bean.JudgeSuccessBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerFeilvBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerStagesBean;
import com.mimelia.huishanfus.base.BaseModel;
import com.mimelia.huishanfus.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class FlowerStagesModel extends BaseModel implements FlowerStagesContract.IModel {


    @Override
    public void requestFlowerMode(CallBack<String> callBack) {
        // getString returns null when no token has been saved. The null is passed on as it is.
        String token = MyApplication.sp.getString("login_token", null);
        noGsonServer()
                .requestNoGson(mApiNoGson.requestFlowerMode(token), callBack);
    }

    @Override
    public void requestFlowerQishu(CallBack<String> callBack) {
        String token = MyApplication.sp.getString("login_token", null);
        noGsonServer()
                .requestNoGson(mApiNoGson.requestFlowerQishu(token), callBack);
    }

    @Override
    public void requestFlowerFeilv(String bear, String num, CallBack<FlowerFeilvBean> callBack) {

        String token = MyApplication.sp.getString("login_token", null);
        // The map keys are the server's parameter names. For example, the caller's bear value is
        // sent as hb_fq_seller_percent.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("hb_fq_seller_percent", bear);
        fieldMap.put("hb_fq_num", num);

        normalServer()
                .request(mApi.requestFlowerFeilv(fieldMap), callBack);
    }

    @Override
    public void requestFlowerCode(String store_id, String modeCode, String price, String zong, String qishuNum, String bearCode, String name, String phone, String shangname, CallBack<FlowerStagesBean> callBack) {

        String token = MyApplication.sp.getString("login_token", null);
        Map<String, String> fieldMap = new HashMap<>();
        // These six keys are always put, even when a value is null or empty.
        fieldMap.put("token", token);
        fieldMap.put("ways_source", modeCode);
        fieldMap.put("shop_price", price);
        fieldMap.put("total_amount", zong);
        fieldMap.put("hb_fq_num", qishuNum);
        fieldMap.put("hb_fq_seller_percent", bearCode);
        // TextUtils.isEmpty is true for both null and "". For example, if name is "", no
        // buyer_user key is sent at all, not an empty one.
        if (!TextUtils.isEmpty(name))
            fieldMap.put("buyer_user", name);
        if (!TextUtils.isEmpty(phone))
            fieldMap.put("buyer_phone", phone);
        if (!TextUtils.isEmpty(shangname))
            fieldMap.put("shop_name", shangname);//店名
        if (!TextUtils.isEmpty(store_id))
            fieldMap.put("store_id", store_id);

        // This is the same endpoint requestFlowerScan uses, so the server tells the two apart by
        // whether auth_code is present.
        normalServer()
                .request(mApi.requestFlowerStages(fieldMap), callBack);
    }

    @Override
    public void requestFlowerScan(String store_id, String scanCode, String modeCode, String price, String zong, String qishuNum, String bearCode, String name, String phone, String shangname, CallBack<FlowerStagesBean> callBack) {
        String token = MyApplication.sp.getString("login_token", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        // auth_code carries the scanned code. This key is the only one requestFlowerCode does not
        // send.
        fieldMap.put("auth_code", scanCode);
        fieldMap.put("ways_source", modeCode);
        fieldMap.put("shop_price", price);
        fieldMap.put("total_amount", zong);
        fieldMap.put("hb_fq_num", qishuNum);
        fieldMap.put("hb_fq_seller_percent", bearCode);
        if (!TextUtils.isEmpty(name))
            fieldMap.put("buyer_user", name);
        if (!TextUtils.isEmpty(phone))
            fieldMap.put("buyer_phone", phone);
        if (!TextUtils.isEmpty(shangname))
            fieldMap.put("shop_name", shangname);//店名
        if (!TextUtils.isEmpty(store_id))
            fieldMap.put("store_id", store_id);
        // Sends the map to the same requestFlowerStages endpoint as requestFlowerCode.
        normalServer()
                .request(mApi.requestFlowerStages(fieldMap), callBack);
    }

    @Override
    public void requestJudgeIfSuccess(String store_id, String out_trade_no, String ways_type, String config_id, CallBack<JudgeSuccessBean> callBack) {
        String token = MyApplication.sp.getString("login_token", null);
        Map<String, String> fieldMap = new HashMap<>();
        // Unlike the order requests, every field here is put unconditionally, including null
        // values.
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_id);
        fieldMap.put("out_trade_no", out_trade_no);
        fieldMap.put("ways_type", ways_type);
        fieldMap.put("config_id", config_id);

        normalServer()
                .request(mApi.requestFlowerIfSuccess(fieldMap), callBack);
    }

    @Override
    public void requestBankBranch(CallBack<String> callBack) {

        String token = MyApplication.sp.getString("login_token", null);

        // Although named for bank branches, this calls requestStoreManageNoJson with the token,
        // and the raw response string goes to the callback.
        noGsonServer()
                .requestNoGson(mApiNoGson.requestStoreManageNoJson(token), callBack);
    }


}
