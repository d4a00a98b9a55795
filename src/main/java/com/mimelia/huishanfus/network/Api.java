/*
 * Retrofit endpoints, each posting form fields taken from a map to a path under the base URL. Each
 * returns an Observable of the answer parsed into a bean. The callers choose the fields; the tests
 * pin several of them, as noted below.
 */
package com.mimelia.huishanfus.network;

import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeCacelBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeDetailBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizePayBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeRefundBean;
import com.mimelia.huishanfus.activityhome.collect.bean.JudgeSuccessBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerFeilvBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerStagesBean;
import com.mimelia.huishanfus.activityme.store.bean.StoreManageBean;
import com.mimelia.huishanfus.fragment.data.bean.DatasBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    /**
     * Sends the token, plus store_id once a store has been picked.
     */
    @FormUrlEncoded
    @POST("data/statistics")
    Observable<DatasBean> requestDatas(@FieldMap Map<String, String> fieldMap);

    /**
     * The data screen's store dialog sends the token and l=200 here.
     */
    @FormUrlEncoded
    @POST("store/list")
    Observable<StoreManageBean> requestStoreManageMore(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("authorize/detail")
    Observable<AuthorizeDetailBean> requestifAuthorizeDetail(@FieldMap Map<String, String> fieldMap);

    /**
     * The order id goes as out_order_no here, as it does for pay.
     */
    @FormUrlEncoded
    @POST("authorize/cancel")
    Observable<AuthorizeCacelBean> requestAuthorizeCacel(@FieldMap Map<String, String> fieldMap);

    /**
     * Carries pay_amount and names the order out_order_no, while pay_status, detail and refund
     * name it out_trade_no.
     */
    @FormUrlEncoded
    @POST("authorize/pay")
    Observable<AuthorizePayBean> requestAuthorizePay(@FieldMap Map<String, String> fieldMap);

    /**
     * Parses into the same bean as pay; the screen calls it after a pay answer to follow that
     * payment.
     */
    @FormUrlEncoded
    @POST("authorize/pay_status")
    Observable<AuthorizePayBean> requestAuthorizeStatusPay(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("authorize/refund")
    Observable<AuthorizeRefundBean> requestAuthorizeRefund(@FieldMap Map<String, String> fieldMap);

    /**
     * Takes hb_fq_num and hb_fq_seller_percent, and answers with buyer_rate.
     */
    @FormUrlEncoded
    @POST("flower/rate")
    Observable<FlowerFeilvBean> requestFlowerFeilv(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("flower/order")
    Observable<FlowerStagesBean> requestFlowerStages(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("flower/order_status")
    Observable<JudgeSuccessBean> requestFlowerIfSuccess(@FieldMap Map<String, String> fieldMap);
}
