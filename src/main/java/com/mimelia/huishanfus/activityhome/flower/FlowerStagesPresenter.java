/*
 * Sends the instalment screen's server requests and builds its choice dialogs. It keeps the modes
 * and their raw JSON from requestFlowerMode, and the period strings from requestFlowerQishu.
 * modeDialog and flowerQishuDialog show whatever the last successful load brought. Answers return
 * to the view through StatusCallBack: the code and scan requests pass mView to it, while the list,
 * fee, status and store requests pass null.
 */
package com.mimelia.huishanfus.activityhome.flower;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.R;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerModeBean;
import com.mimelia.huishanfus.base.BasePresenter;
import com.mimelia.huishanfus.network.StatusCallBack;

import java.util.ArrayList;
import java.util.List;

/** Keeps the modes and periods it loaded for its dialogs; the first mode loaded is the current one. */
public class FlowerStagesPresenter extends BasePresenter<FlowerStagesContract.IModel, FlowerStagesContract.IView> implements FlowerStagesContract.IPresenter {
    /**
     * The raw mode answer, handed to the view along with each chosen mode.
     */
    private String modesJson;
    /**
     * Null until the modes load; modeDialog shows an error instead of a list until then.
     */
    private List<FlowerModeBean.DataBean> modes;
    /**
     * Empty until the periods load, and the period dialog is empty until then too.
     */
    private final List<String> periods = new ArrayList<>();

    public FlowerStagesPresenter(FlowerStagesContract.IView iView) {
        super(iView);
    }

    @Override
    protected FlowerStagesContract.IModel createModel() {
        return new FlowerStagesModel();
    }

    @Override
    public void requestFlowerMode() {
        mModel.requestFlowerMode(new StatusCallBack<>(null, json -> {
            modes = new Gson().fromJson(json, FlowerModeBean.class).data;
            modesJson = json;
            // An empty mode list picks nothing, so the view's modeCode stays null.
            if (!modes.isEmpty()) pickMode(modes.get(0));
        }, mView::onFlowerModeError));
    }

    private void pickMode(FlowerModeBean.DataBean mode) {
        mView.onFlowerModeSuccess(modesJson, mode);
        // Only the "alipay" mode sends its cost and points texts to the view.
        if ("alipay".equals(mode.ways_source)) mView.onModeAliSuccess(mode.cost_desc, mode.integral_desc);
    }

    @Override
    public void modeDialog(Activity activity, String mModeCode) {
        if (modes == null) {
            mView.onFlowerModeError(MyApplication.getAppManager().getString(R.string.app_error));
            return;
        }
        String[] names = new String[modes.size()];
        // Stays -1, so nothing is checked, when mModeCode is null or not in the list; calling
        // equals on the list item gives false for a null mModeCode.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = modes.get(i).ways_source_desc;
            if (modes.get(i).ways_source.equals(mModeCode)) checked = i;
        }
        new AlertDialog.Builder(activity).setSingleChoiceItems(names, checked, (d, which) -> {
            d.dismiss();
            // The dialog closes before the pick, so the view can open other dialogs from its
            // callbacks.
            pickMode(modes.get(which));
        }).show();
    }

    @Override
    public void requestFlowerQishu() {
        mModel.requestFlowerQishu(new StatusCallBack<>(null, json -> {
            // Cleared first, so a reload replaces the periods instead of adding to them.
            periods.clear();
            // Each element of the "data" array becomes one string; an array of 3, 6 and 12 gives
            // "3", "6" and "12".
            new Gson().fromJson(json, JsonObject.class).getAsJsonArray("data").forEach(p -> periods.add(p.getAsString()));
            mView.onFlowerQishuSuccess(json);
        }, MyApplication::toast));
    }

    @Override
    public void flowerQishuDialog(Activity activity, String text) {
        String[] names = new String[periods.size()];
        for (int i = 0; i < names.length; i++) names[i] = activity.getString(R.string.flower_period, periods.get(i));
        // indexOf gives -1 for a null or unknown period, so nothing is checked.
        new AlertDialog.Builder(activity).setSingleChoiceItems(names, periods.indexOf(text), (d, which) -> {
            d.dismiss();
            mView.onFlowerQishuDialog(which, periods.get(which));
        }).show();
    }

    @Override
    public void bearDialog(Activity activity) {
        // Index 0 of R.array.flower_bear goes to onBearKehuSuccess; any other index goes to
        // onBearMimeliaSuccess.
        new AlertDialog.Builder(activity).setItems(R.array.flower_bear, (d, which) -> {
            if (which == 0) mView.onBearKehuSuccess();
            else mView.onBearMimeliaSuccess();
        }).show();
    }

    @Override
    public void requestFlowerFeilv(String bear, String num) {
        // Only buyer_rate reaches the view.
        mModel.requestFlowerFeilv(bear, num, new StatusCallBack<>(null, bean -> mView.onFlowerFeilvSuccess(bean.data.buyer_rate), MyApplication::toast));
    }

    @Override
    public void requestFlowerCode(String store_id, String modeCode, String price, String zong, String qishuNum, String bearCode, String name, String phone, String shangname) {
        // store_id may be empty when no store was picked.
        mModel.requestFlowerCode(store_id, modeCode, price, zong, qishuNum, bearCode, name, phone, shangname,
                new StatusCallBack<>(mView, bean -> mView.onFlowerCodeSuccess(bean.data), MyApplication::toast));
    }

    @Override
    public void requestFlowerScan(String store_id, String scanCode, String modeCode, String price, String zong, String qishuNum, String bearCode, String name, String phone, String shangname) {
        // The scanned code goes second, right after the store id.
        mModel.requestFlowerScan(store_id, scanCode, modeCode, price, zong, qishuNum, bearCode, name, phone, shangname,
                new StatusCallBack<>(mView, mView::onFlowerScanSuccess, MyApplication::toast));
    }

    @Override
    public void requestJudgeIfSuccess(String store_id, String out_trade_no, String ways_type, String config_id) {
        // Each poll sends one request; scheduling the next one is left to the view.
        mModel.requestJudgeIfSuccess(store_id, out_trade_no, ways_type, config_id, new StatusCallBack<>(null, mView::onJudgeIfSuccess, MyApplication::toast));
    }

    @Override
    public void requestBankBranch() {
        // Hands the raw store answer to the view, which parses it.
        mModel.requestBankBranch(new StatusCallBack<>(null, mView::onBranchSearchSuccess, MyApplication::toast));
    }
}
