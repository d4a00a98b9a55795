/*
 * Declares the three roles of the authorization-detail screen: IView receives results, IPresenter
 * takes requests from the screen, and IModel carries them out, with one CallBack per request. Each
 * IPresenter request has an IModel method of the same name. The presenter side takes an order
 * number and a code, while the model side takes a store_id and an order number, so the two
 * parameter lists differ in names and order.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail;

import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeCacelBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeDetailBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizePayBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeRefundBean;
import com.mimelia.huishanfus.base.IBaseModel;
import com.mimelia.huishanfus.base.IBasePresenter;
import com.mimelia.huishanfus.base.IFunction;
import com.mimelia.huishanfus.network.CallBack;

public interface AuthorizeDetailContract {

  interface IView extends IFunction {

     /**
      * Receives only the DataBean inside the detail response, not the whole AuthorizeDetailBean
      * that the model's callback gets.
      */
     void onFlowerAuthorizeSuccess(AuthorizeDetailBean.DataBean dataBean );

     /**
      * Pay and pay-status results both arrive as AuthorizePayBean and share onAuthorizePayError,
      * so the view can tell a success apart only by which success callback fires.
      */
     void onAuthorizePaySuccess(AuthorizePayBean payBean);

     void onAuthorizePayStatusSuccess(AuthorizePayBean payBean);

     void onAuthorizePayError(String msg);

     void onAuthorizeRefundSuccess(AuthorizeRefundBean bean);

     /**
      * Refund failures come here, not to onAuthorizePayError.
      */
     void onRefundError(String msg);

     void onAuthorizeCacelSuccess(AuthorizeCacelBean.DataBean bean);

  }

  interface IPresenter extends IBasePresenter {
    void requestAuthorizeDetails(String outTradeNo);

    void requestAuthorizePay( String out_trade_no,  String code, String pay_amount);

    void requestAuthorizePayStatus( String out_trade_no,  String code);

    void requestAuthorizeRefund( String out_trade_no,  String code, String refund_amount);

    void requestAuthorizeCacel( String out_trade_no,  String code);

  }

  /**
   * Each model method returns nothing; the result reaches the caller only through its CallBack.
   */
  interface IModel extends IBaseModel {
     void requestAuthorizeDetails( String outTradeNo,

                               CallBack<AuthorizeDetailBean> callBack);


    void requestAuthorizeCacel(   String store_id,
                               String out_order_no,
                               CallBack<AuthorizeCacelBean> callBack);

    void requestAuthorizePay(  String store_id,
                               String out_order_no,
                                  String pay_amount,
                               CallBack<AuthorizePayBean> callBack);

    void requestAuthorizePayStatus(  String store_id,
                                  String out_order_no,
                               CallBack<AuthorizePayBean> callBack);

    void requestAuthorizeRefund(  String store_id,
                                  String out_order_no,
                                  String pay_amount,
                               CallBack<AuthorizeRefundBean> callBack);



  }

}
