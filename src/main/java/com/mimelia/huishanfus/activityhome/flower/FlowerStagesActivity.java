/*
 * A form for an instalment payment. The merchant picks a payment mode, a number of periods, who
 * bears the fee, an optional store and a price. Each price, period or fee change recomputes the
 * repayment from rate. Choosing both periods and the fee bearer fetches that rate. The order goes
 * out either as a QR code for the buyer or with a code read by a scanner app. After that, the
 * status is asked again every POLL_MILLIS until it is no longer 2. State shared across callbacks
 * lives in modeCode, qishu, bearCode, storeId, rate and order.
 */
package com.mimelia.huishanfus.activityhome.flower;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.R;
import com.mimelia.huishanfus.activityhome.collect.bean.JudgeSuccessBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerModeBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerStagesBean;
import com.mimelia.huishanfus.activityme.store.bean.StoreManageBean;
import com.mimelia.huishanfus.fragment.data.adapter.DataStoreAdapter;

import java.util.List;

import butterknife.ButterKnife;

public class FlowerStagesActivity extends Activity implements FlowerStagesContract.IView, TextWatcher {
    /**
     * The intent action of the ZXing barcode scanner app; its answer comes back in the
     * "SCAN_RESULT" extra.
     */
    public static final String SCAN = "com.google.zxing.client.android.SCAN";
    static final int REQUEST_SCAN = 1;
    /**
     * Three seconds pass between one status answer and the next status request.
     */
    static final long POLL_MILLIS = 3000;

    TextView tvBaseTitle, etFlowerPayment, tvRemarksHide, tvRemarksShow, tvRepaymentEach, tvRepaymentNumber, tvRepaymentTotal;
    LinearLayout llBassBill;
    EditText etFlowerPrice, etFlowerMode, etFlowerNumber, etFlowerBear, etFlowerStore, etRemarksName, etRemarksPhone, etRemarksInfo;
    Button butFlowerScan, butFlowerCode;

    private FlowerStagesPresenter presenter;
    private ProgressDialog loading;
    private AlertDialog codeDialog;
    private FlowerStagesBean.DataBean order;
    /**
     * Posts the delayed status polls on the main thread; onDestroy removes them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each is null until chosen: qishu holds the period count as text, bearCode holds "0" or "100"
     * as set by bear.
     */
    private String modeCode, qishu, bearCode;
    /** Empty until a store is picked: orders then leave it out, the status request sends it empty. */
    private String storeId = "";
    /**
     * The buyer's fee in percent; 0 until onFlowerFeilvSuccess, so the repayment shows the plain
     * price until then.
     */
    private double rate;
    /**
     * -1 until a store is picked, so the store list opens with nothing marked.
     */
    private int storePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_stages);
        ButterKnife.bind(this);
        tvBaseTitle.setText(R.string.flower_title);
        etFlowerPrice.addTextChangedListener(this);
        presenter = new FlowerStagesPresenter(this);
        // Both lists load at start; the presenter applies the first mode itself once it arrives.
        presenter.requestFlowerQishu();
        presenter.requestFlowerMode();
    }

    @Override
    protected void onDestroy() {
        // Clears pending polls so that no status request runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_bass_bill:
                open("com.mimelia.huishanfus.action.BILLS", -1);
                break;
            case R.id.et_flower_mode:
                presenter.modeDialog(this, modeCode);
                break;
            case R.id.et_flower_number:
                presenter.flowerQishuDialog(this, qishu);
                break;
            case R.id.et_flower_bear:
                presenter.bearDialog(this);
                break;
            case R.id.et_flower_store:
                presenter.requestBankBranch();
                break;
            case R.id.tv_remarks_show:
                // The name field's visibility decides whether all three remark fields open or
                // close together.
                boolean open = etRemarksName.getVisibility() != View.VISIBLE;
                for (View v : new View[]{etRemarksName, etRemarksPhone, etRemarksInfo}) v.setVisibility(open ? View.VISIBLE : View.GONE);
                tvRemarksHide.setVisibility(open ? View.GONE : View.VISIBLE);
                tvRemarksShow.setText(open ? R.string.remarks_fold : R.string.remarks_unfold);
                break;
            case R.id.but_flower_code:
                // Both order paths check the same fields and send the same values, with storeId
                // possibly empty.
                if (ready()) presenter.requestFlowerCode(storeId, modeCode, text(etFlowerPrice), text(etFlowerPayment), qishu, bearCode,
                        text(etRemarksName), text(etRemarksPhone), text(etRemarksInfo));
                break;
            case R.id.but_flower_scan:
                // The scanner's answer arrives in onActivityResult under REQUEST_SCAN.
                if (ready()) open(SCAN, REQUEST_SCAN);
                break;
        }
    }

    /** Screens and apps this code does not hold: started by action where an app handles it. */
    private void open(String action, int request) {
        try {
            // The bills screen is opened with request -1, and Android returns no result for a
            // negative request code.
            startActivityForResult(new Intent(action), request);
        } catch (ActivityNotFoundException e) {
            MyApplication.toast(getString(R.string.app_no_screen));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, missing data and other request codes are ignored.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null)
            presenter.requestFlowerScan(storeId, data.getStringExtra("SCAN_RESULT"), modeCode, text(etFlowerPrice), text(etFlowerPayment), qishu, bearCode,
                    text(etRemarksName), text(etRemarksPhone), text(etRemarksInfo));
    }

    private boolean ready() {
        // Checks run in order (price, periods, fee bearer), and only the first missing one is
        // shown; mode and store are not checked.
        int missing = TextUtils.isEmpty(text(etFlowerPrice)) ? R.string.flower_no_price : qishu == null ? R.string.flower_no_period
                : bearCode == null ? R.string.flower_no_bear : 0;
        if (missing != 0) MyApplication.toast(getString(missing));
        return missing == 0;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** What the buyer pays: the price and the buyer's part of the fee, over the periods. */
    private void repayment() {
        // An empty field or a lone point gives a price of 0 instead of an exception.
        double price = 0;
        try {
            price = Double.parseDouble(text(etFlowerPrice));
        } catch (NumberFormatException e) {
            // no price yet, or only a point typed
        }
        // Rounds to cents once, on the total: a price of 100 with a rate of 2.5 gives round(10250)
        // / 100 = 102.5, shown as "102.50".
        double total = Math.round(price * (100 + rate)) / 100.0;
        // With no periods chosen, the per-period amount and the count stay blank while the total
        // still shows.
        int periods = qishu == null ? 0 : Integer.parseInt(qishu);
        etFlowerPayment.setText(String.format("%.2f", total));
        // Each period's amount is rounded on its own: 102.50 over 12 gives 8.541…, shown as
        // "8.54", so the periods can add up to a little less or more than the total.
        tvRepaymentEach.setText(periods == 0 ? "" : String.format("%.2f", total / periods));
        tvRepaymentNumber.setText(periods == 0 ? "" : qishu);
        tvRepaymentTotal.setText(String.format("%.2f", total));
    }

    /**
     * Called after either choice, so the rate is fetched whichever of the two is chosen last.
     */
    private void feilv() {
        if (qishu != null && bearCode != null) presenter.requestFlowerFeilv(bearCode, qishu);
    }

    @Override
    public void onFlowerModeSuccess(String jsonStr, FlowerModeBean.DataBean dataBean) {
        // The code is what orders send; the description is only shown.
        modeCode = dataBean.ways_source;
        etFlowerMode.setText(dataBean.ways_source_desc);
    }

    @Override
    public void onFlowerModeError(String jsonStr) {
        MyApplication.toast(jsonStr);
    }

    @Override
    public void onModeAliSuccess(String costStr, String integralStr) {
        // Only the "alipay" mode brings these two texts, which appear as one two-line toast.
        MyApplication.toast(costStr + "\n" + integralStr);
    }

    @Override
    public void onFlowerQishuSuccess(String jsonStr) {
        // The presenter keeps the periods for flowerQishuDialog.
    }

    @Override
    public void onFlowerQishuDialog(int which, String text) {
        // A new period count recomputes the split at once, then fetches the rate that depends on
        // it.
        qishu = text;
        etFlowerNumber.setText(getString(R.string.flower_period, text));
        repayment();
        feilv();
    }

    @Override
    public void onBearKehuSuccess() {
        // The list's first entry stores bearer code "0".
        bear("0", R.string.flower_bear_kehu);
    }

    @Override
    public void onBearMimeliaSuccess() {
        // Any other list entry stores bearer code "100".
        bear("100", R.string.flower_bear_mimelia);
    }

    /**
     * Records the bearer, shows its name, and asks for the rate only if periods are already
     * chosen.
     */
    private void bear(String percent, int name) {
        bearCode = percent;
        etFlowerBear.setText(name);
        feilv();
    }

    @Override
    public void onFlowerFeilvSuccess(double hbBearRate) {
        // A new rate changes only the amounts; the price and period count stay as they are.
        rate = hbBearRate;
        repayment();
    }

    @Override
    public void onBranchSearchSuccess(String jsonStr) {
        // The presenter hands over the raw answer, which is parsed here into the store list.
        List<StoreManageBean.DataBean> stores = new Gson().fromJson(jsonStr, StoreManageBean.class).data;
        // The adapter gets the current position so the last chosen store is marked.
        new AlertDialog.Builder(this).setAdapter(new DataStoreAdapter(this, stores, storePosition), (d, which) -> {
            storePosition = which;
            // Picking a store sets the id that later order and status requests send.
            storeId = stores.get(which).store_id;
            etFlowerStore.setText(stores.get(which).store_short_name);
        }).show();
    }

    @Override
    public void onFlowerCodeSuccess(FlowerStagesBean.DataBean data) {
        ImageView image = new ImageView(this);
        try {
            // Encodes the order's code_url as a 400 × 400 QR matrix.
            BitMatrix matrix = new QRCodeWriter().encode(data.code_url, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[400 * 400];
            // Pixels run row by row: index i maps to column i % 400 and row i / 400, so i = 401 is
            // column 1, row 1.
            for (int i = 0; i < pixels.length; i++) pixels[i] = matrix.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
            image.setImageBitmap(Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            MyApplication.toast(e.getMessage());
            // If encoding fails, no dialog is shown and no polling starts.
            return;
        }
        codeDialog = new AlertDialog.Builder(this).setTitle(R.string.flower_code_title).setView(image).show();
        // order is set before polling starts, because poll reads its trade number, ways_type and
        // config_id.
        order = data;
        poll();
    }

    private void poll() {
        // Each poll sends one delayed request; only outcome schedules the next, so at most one
        // request is waiting at a time. storeId is read when the request runs.
        handler.postDelayed(() -> presenter.requestJudgeIfSuccess(storeId, order.out_trade_no, order.ways_type, order.config_id), POLL_MILLIS);
    }

    /** Paid or failed ends the order; while the buyer has not paid, the status is asked again. */
    private void outcome(int payStatus, String desc) {
        // Status 2 keeps polling; 1, 3 or any other status stops it. For example, 2, 2, 1 makes
        // two more requests, then closes the code and shows the description.
        if (payStatus == 2) {
            poll();
            return;
        }
        // codeDialog stays null on the scan path if no QR code was ever shown.
        if (codeDialog != null) codeDialog.dismiss();
        MyApplication.toast(desc);
    }

    @Override
    public void onFlowerScanSuccess(FlowerStagesBean data) {
        // Stores the scanned order so any following polls use its trade number.
        order = data.data;
        outcome(order.pay_status, order.pay_status_desc);
    }

    @Override
    public void onJudgeIfSuccess(JudgeSuccessBean data) {
        // Every status answer, from either path, passes through outcome.
        outcome(data.data.pay_status, data.data.pay_status_desc);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Each call creates a new dialog and keeps only the latest in loading.
        loading = ProgressDialog.show(this, null, msg);
    }

    @Override
    public void hideLoadingDialog() {
        if (loading != null) loading.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A price change only recomputes the amounts; the rate depends on periods and bearer, not
        // on the price.
        repayment();
    }
}
