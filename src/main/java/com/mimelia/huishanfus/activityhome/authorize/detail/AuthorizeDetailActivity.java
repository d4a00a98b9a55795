/*
 * Shows one authorisation order and lets the merchant complete it, refund it, cancel it or print
 * it. Each action goes through AuthorizeDetailPresenter, and every answer that changes the order
 * reloads the details. onFlowerAuthorizeSuccess then fills the views, keeps the order in detail
 * and picks which action buttons to show from pay_status. The later actions read store_id from
 * that stored detail. A completion that comes back still in progress is checked once more before
 * the reload.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.R;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeCacelBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeDetailBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizePayBean;
import com.mimelia.huishanfus.activityhome.authorize.detail.bean.AuthorizeRefundBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import butterknife.ButterKnife;
import printer.ReceiptPrinter;

public class AuthorizeDetailActivity extends Activity implements AuthorizeDetailContract.IView {
    TextView tvBaseTitle, tv_authorize_detail_money, tv_authorize_detail_ways, tv_authorize_detail_zhuangtai, tv_authorize_detail_moneys,
            tv_authorize_detail_zhifu, tv_authorize_detail_tuihuan, tvOtherStore, tvOtherStaff, tvOtherTime, tvOtherOrder, tvOtherType,
            tvOtherInfo, tv_authorize_details_print, tv_authorize_details_refund, tv_authorize_details_cacel, tv_authorize_details_finish,
            tv_de_shuaxin, tv_other_shouquantime, tv_other_tuikuantime;
    ImageView ivDetailsBill, ivDetailsOther;
    LinearLayout llDetailsHide, llOtherHide, lt_other_shouquantime, lt_other_tuikuantime, lt_authorize_details_none;

    /**
     * Created in onCreate and used for every request made by this screen.
     */
    private AuthorizeDetailPresenter presenter;
    private ProgressDialog loading;
    /**
     * Read from the starting intent, then sent with each request.
     */
    private String outTradeNo;
    /**
     * Null until the first detail answer arrives; after that, each reload replaces it.
     */
    private AuthorizeDetailBean.DataBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_detail);
        ButterKnife.bind(this);
        tvBaseTitle.setText(R.string.authorize_title);
        outTradeNo = getIntent().getStringExtra("out_trade_no");
        presenter = new AuthorizeDetailPresenter(this);
        // The first load; nothing on the screen is filled until it answers.
        presenter.requestAuthorizeDetails(outTradeNo);
    }

    /**
     * Dispatches clicks by view id; ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_details_bill:
                fold(llDetailsHide);
                break;
            case R.id.ll_details_other:
                fold(llOtherHide);
                break;
            // Refresh reloads the details without changing any other state.
            case R.id.tv_de_shuaxin:
                presenter.requestAuthorizeDetails(outTradeNo);
                break;
            case R.id.tv_authorize_details_finish:
                // Completion and refund both ask for an amount first; store_id comes from the last
                // loaded detail, so these need onFlowerAuthorizeSuccess to have run.
                amountDialog(R.string.authorize_finish, amount -> presenter.requestAuthorizePay(outTradeNo, detail.store_id, amount));
                break;
            case R.id.tv_authorize_details_refund:
                amountDialog(R.string.authorize_refund, amount -> presenter.requestAuthorizeRefund(outTradeNo, detail.store_id, amount));
                break;
            case R.id.tv_authorize_details_cacel:
                // Cancelling takes no amount, only a confirmation.
                new AlertDialog.Builder(this).setMessage(R.string.authorize_cancel_confirm).setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (d, w) -> presenter.requestAuthorizeCacel(outTradeNo, detail.store_id)).show();
                break;
            case R.id.tv_authorize_details_print:
                print();
                break;
        }
    }

    private void fold(View view) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE; only VISIBLE becomes GONE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Gets an amount from the user and hands the raw text, such as "12.50", to the request; the
     * field takes digits and a decimal point but no sign.
     */
    private void amountDialog(int title, Consumer<String> request) {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this).setTitle(title).setView(input).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The dialog closes on OK even when the field is empty, so an empty field
                    // gives only a toast and sends no request.
                    if (TextUtils.isEmpty(input.getText())) MyApplication.toast(getString(R.string.amount_empty));
                    else request.accept(input.getText().toString());
                }).show();
    }

    /** The shown rows of both panels, label and value, make the receipt. */
    private void print() {
        // The title comes first, then one line per row.
        List<String> lines = new ArrayList<>(Collections.singletonList(getString(R.string.authorize_title)));
        // Folding a panel changes only the panel's own visibility, so rows in a folded panel are
        // still printed.
        for (ViewGroup panel : new ViewGroup[]{llDetailsHide, llOtherHide})
            for (int i = 0; i < panel.getChildCount(); i++) {
                // Each child of a panel must be a ViewGroup whose first two children are
                // TextViews, the label and then the value.
                ViewGroup row = (ViewGroup) panel.getChildAt(i);
                // Rows hidden by onFlowerAuthorizeSuccess, such as an empty authorisation time,
                // are left out of the receipt.
                if (row.getVisibility() == View.VISIBLE)
                    lines.add(((TextView) row.getChildAt(0)).getText().toString() + ((TextView) row.getChildAt(1)).getText());
            }
        try {
            // Printer failures appear only as a toast with the exception message.
            ReceiptPrinter.print(this, lines);
        } catch (IOException e) {
            MyApplication.toast(e.getMessage());
        }
    }

    @Override
    public void onFlowerAuthorizeSuccess(AuthorizeDetailBean.DataBean dataBean) {
        // Stored before anything else, so the actions that read store_id see this answer.
        detail = dataBean;
        // Hides the placeholder that stands in for the order until a detail arrives.
        lt_authorize_details_none.setVisibility(View.GONE);
        // The same amount fills two views.
        tv_authorize_detail_money.setText(dataBean.amount);
        tv_authorize_detail_moneys.setText(dataBean.amount);
        tv_authorize_detail_zhifu.setText(dataBean.pay_amount);
        tv_authorize_detail_tuihuan.setText(dataBean.refund_amount);
        tv_authorize_detail_ways.setText(dataBean.ways_source_desc);
        tv_authorize_detail_zhuangtai.setText(dataBean.pay_status_desc);
        tvOtherStore.setText(dataBean.store_name);
        tvOtherStaff.setText(dataBean.merchant_name);
        tvOtherTime.setText(dataBean.created_at);
        tvOtherOrder.setText(dataBean.out_trade_no);
        tvOtherType.setText(dataBean.type_desc);
        tvOtherInfo.setText(dataBean.remark);
        tv_other_shouquantime.setText(dataBean.auth_time);
        tv_other_tuikuantime.setText(dataBean.refund_time);
        // When a time is empty its whole row is hidden, which also keeps it off the printed
        // receipt.
        lt_other_shouquantime.setVisibility(TextUtils.isEmpty(dataBean.auth_time) ? View.GONE : View.VISIBLE);
        lt_other_tuikuantime.setVisibility(TextUtils.isEmpty(dataBean.refund_time) ? View.GONE : View.VISIBLE);
        // Authorised: complete or cancel; completed: refund; printing whatever the status.
        int authorised = dataBean.pay_status == 1 ? View.VISIBLE : View.GONE;
        tv_authorize_details_finish.setVisibility(authorised);
        tv_authorize_details_cacel.setVisibility(authorised);
        tv_authorize_details_refund.setVisibility(dataBean.pay_status == 3 ? View.VISIBLE : View.GONE);
        tv_authorize_details_print.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthorizePaySuccess(AuthorizePayBean payBean) {
        // Status 2 means the completion has not yet settled, so the status is asked for once; any
        // other answer, or a missing data part, is treated as final.
        if (payBean.data != null && payBean.data.pay_status == 2)
            presenter.requestAuthorizePayStatus(outTradeNo, detail.store_id);
        else onAuthorizePayStatusSuccess(payBean);
    }

    @Override
    public void onAuthorizePayStatusSuccess(AuthorizePayBean payBean) {
        MyApplication.toast(payBean.message);
        presenter.requestAuthorizeDetails(outTradeNo);
    }

    @Override
    public void onAuthorizePayError(String msg) {
        MyApplication.toast(msg);
    }

    @Override
    public void onAuthorizeRefundSuccess(AuthorizeRefundBean bean) {
        // After a refund the reload shows the new refunded amount and status.
        MyApplication.toast(bean.message);
        presenter.requestAuthorizeDetails(outTradeNo);
    }

    @Override
    public void onRefundError(String msg) {
        MyApplication.toast(msg);
    }

    @Override
    public void onAuthorizeCacelSuccess(AuthorizeCacelBean.DataBean bean) {
        presenter.requestAuthorizeDetails(outTradeNo);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Each call creates a new dialog and keeps only the latest in loading.
        loading = ProgressDialog.show(this, null, msg);
    }

    @Override
    public void hideLoadingDialog() {
        // loading is null until the first dialog has been shown.
        if (loading != null) loading.dismiss();
    }
}
