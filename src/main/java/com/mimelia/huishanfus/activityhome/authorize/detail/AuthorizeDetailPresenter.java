/*
 * Passes the detail screen's requests to AuthorizeDetailModel and sends each answer back to the
 * view through a StatusCallBack, which gets the view, a success handler and an error handler.
 * Detail and cancel errors go straight to a toast. Completion, status-check and refund errors go
 * to the view's own error methods.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail;

import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.base.BasePresenter;
import com.mimelia.huishanfus.network.StatusCallBack;

/** The code is the order's store_id: the model takes it first, as store_id. */
public class AuthorizeDetailPresenter extends BasePresenter<AuthorizeDetailContract.IModel, AuthorizeDetailContract.IView> implements AuthorizeDetailContract.IPresenter {

    public AuthorizeDetailPresenter(AuthorizeDetailContract.IView iView) {
        super(iView);
    }

    @Override
    protected AuthorizeDetailContract.IModel createModel() {
        return new AuthorizeDetailModel();
    }

    @Override
    public void requestAuthorizeDetails(String outTradeNo) {
        // Only the data part of the answer reaches the view.
        mModel.requestAuthorizeDetails(outTradeNo, new StatusCallBack<>(mView, bean -> mView.onFlowerAuthorizeSuccess(bean.data), MyApplication::toast));
    }

    @Override
    public void requestAuthorizePay(String out_trade_no, String code, String pay_amount) {
        mModel.requestAuthorizePay(code, out_trade_no, pay_amount, new StatusCallBack<>(mView, mView::onAuthorizePaySuccess, mView::onAuthorizePayError));
    }

    @Override
    public void requestAuthorizePayStatus(String out_trade_no, String code) {
        // Shares onAuthorizePayError with the completion request, so both failures look the same
        // to the view.
        mModel.requestAuthorizePayStatus(code, out_trade_no, new StatusCallBack<>(mView, mView::onAuthorizePayStatusSuccess, mView::onAuthorizePayError));
    }

    @Override
    public void requestAuthorizeRefund(String out_trade_no, String code, String refund_amount) {
        mModel.requestAuthorizeRefund(code, out_trade_no, refund_amount, new StatusCallBack<>(mView, mView::onAuthorizeRefundSuccess, mView::onRefundError));
    }

    @Override
    public void requestAuthorizeCacel(String out_trade_no, String code) {
        // Only the data part of the answer reaches the view; the activity does not read it and
        // simply reloads.
        mModel.requestAuthorizeCacel(code, out_trade_no, new StatusCallBack<>(mView, bean -> mView.onAuthorizeCacelSuccess(bean.data), MyApplication::toast));
    }
}
