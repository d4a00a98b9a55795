/*
 * Sends the five authorization requests of the detail screen to the server. Each method reads the
 * login token from MyApplication.sp and puts it under "token" in a new HashMap, together with that
 * request's own fields. It then passes the call built by mApi and the caller's CallBack to
 * normalServer().request and returns before any response. No state is kept between calls.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail;

import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeCacelBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeDetailBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizePayBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeRefundBean;
import com.mimelia.huishanfus.base.BaseModel;
import com.mimelia.huishanfus.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class AuthorizeDetailModel extends BaseModel implements AuthorizeDetailContract.IModel {
  @Override
  public void requestAuthorizeDetails( String outTradeNo,  CallBack<AuthorizeDetailBean> callBack) {
    // The token is read on every call, so a token saved after this model was created is still
    // used. If none is stored, getString returns null and the map holds null under "token".
    String login_token = MyApplication.sp.getString("login_token", null);
    Map<String, String> fieldMap = new HashMap<>();

    fieldMap.put("token", login_token);
    // Details is the only request sent without a store_id.
    fieldMap.put("out_trade_no", outTradeNo);

    normalServer().request(mApi.requestifAuthorizeDetail(fieldMap), callBack);
  }

  @Override
  public void requestAuthorizeCacel(String store_id, String out_order_no, CallBack<AuthorizeCacelBean> callBack) {
    String login_token = MyApplication.sp.getString("login_token", null);
    Map<String, String> fieldMap = new HashMap<>();

    fieldMap.put("token", login_token);
    fieldMap.put("store_id", store_id);
    // Cancel and pay send the order number under the key out_order_no.
    fieldMap.put("out_order_no", out_order_no);
    normalServer().request(mApi.requestAuthorizeCacel(fieldMap), callBack);
  }

  @Override
  public void requestAuthorizePay(String store_id, String out_order_no,String pay_amount, CallBack<AuthorizePayBean> callBack) {
    String login_token = MyApplication.sp.getString("login_token", null);
    Map<String, String> fieldMap = new HashMap<>();

    fieldMap.put("token", login_token);
    fieldMap.put("store_id", store_id);
    fieldMap.put("out_order_no", out_order_no);
    fieldMap.put("pay_amount", pay_amount);
    normalServer().request(mApi.requestAuthorizePay(fieldMap), callBack);
  }

  @Override
  public void requestAuthorizePayStatus(String store_id, String out_order_no, CallBack<AuthorizePayBean> callBack) {
    String login_token = MyApplication.sp.getString("login_token", null);
    Map<String, String> fieldMap = new HashMap<>();

    fieldMap.put("token", login_token);
    fieldMap.put("store_id", store_id);
    // The status request sends the order number under out_trade_no, unlike pay and cancel, which
    // use out_order_no. It goes through requestAuthorizeStatusPay, not requestAuthorizePay.
    fieldMap.put("out_trade_no", out_order_no);
    normalServer().request(mApi.requestAuthorizeStatusPay(fieldMap), callBack);
  }

  @Override
  public void requestAuthorizeRefund(String store_id, String out_trade_no, String refund_amount, CallBack<AuthorizeRefundBean> callBack) {
    String login_token = MyApplication.sp.getString("login_token", null);
    Map<String, String> fieldMap = new HashMap<>();

    fieldMap.put("token", login_token);
    fieldMap.put("store_id", store_id);
    fieldMap.put("out_trade_no", out_trade_no);
    // refund_amount is sent as the caller's string, unchanged, with no parsing or range check
    // here. requestAuthorizePay treats pay_amount the same way.
    fieldMap.put("refund_amount", refund_amount);
    normalServer().request(mApi.requestAuthorizeRefund(fieldMap), callBack);
  }


}
