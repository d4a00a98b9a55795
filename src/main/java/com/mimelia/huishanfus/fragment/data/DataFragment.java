/*
 * Shows sales figures for today, this week and last week as text rows, plus two charts of daily
 * amount and daily count. On creation it asks the presenter for all-store figures, and the answers
 * come back through the IView callbacks, which either fill the views or show a refresh panel.
 * Picking a store from the title's dialog saves the store's id and row, and later refreshes and
 * the next dialog reuse them. Two tabs switch which chart panel is visible.
 */
package com.mimelia.huishanfus.fragment.data;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.mimelia.huishanfus.MyApplication;
import com.mimelia.huishanfus.R;
import com.mimelia.huishanfus.activityme.store.bean.StoreManageBean;
import com.mimelia.huishanfus.fragment.data.adapter.DataStoreAdapter;
import com.mimelia.huishanfus.fragment.data.bean.DatasBean;

import java.util.List;

import butterknife.ButterKnife;

public class DataFragment extends Fragment implements DataContract.IView {
    TextView tvDataTitle, tvDataWhole, tvDataBishu, tvDataTuiMoney, tvDataTuiBishu, tvDataTuMoney, tvDataTuBishu;
    TextView tvBenMoney, tvBenBishu, tvBenTuiMoney, tvBenTuiBishu, tvShangMoney, tvShangBishu, tvShangTuiMoney, tvShangTuiBishu;
    ImageView ivDataTitle;
    LinearLayout llMoneyHide, llBishuHide, llHomeNetwoek;
    LineChart dataChart, dataChart2;

    private DataPresenter presenter;
    private ProgressDialog loading;
    private String storeId;
    /**
     * Stays -1 until a store is picked; the store adapter receives it to mark the picked row.
     */
    private int storePosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data, container, false);
        ButterKnife.bind(this, view);
        showChart(true);
        presenter = new DataPresenter(this);
        // storeId is still null here, so the first load is for all stores.
        presenter.requestDatas(storeId);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data_tu_money:
            case R.id.tv_data_tu_bishu:
                // Both tabs share this branch: the amount tab passes true and the count tab passes
                // false.
                showChart(view.getId() == R.id.tv_data_tu_money);
                break;
            case R.id.ll_data_duizhang:
                open("com.mimelia.huishanfus.action.RECONCILIATION");
                break;
            case R.id.ll_data_jianbao:
                open("com.mimelia.huishanfus.action.BRIEF_REPORT");
                break;
            case R.id.iv_home_refresh:
                // Reloads the last picked store, or all stores if none has been picked yet.
                presenter.requestDatas(storeId);
                break;
            case R.id.ll_data_title:
                presenter.requestBankBranch();
                break;
        }
    }

    /**
     * Keeps tabs and panels mutually exclusive, so exactly one tab is selected and exactly one
     * panel is visible.
     */
    private void showChart(boolean money) {
        tvDataTuMoney.setSelected(money);
        tvDataTuBishu.setSelected(!money);
        llMoneyHide.setVisibility(money ? View.VISIBLE : View.GONE);
        llBishuHide.setVisibility(money ? View.GONE : View.VISIBLE);
    }

    /** Screens this code does not hold: started by action where an app handles it. */
    private void open(String action) {
        try {
            startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            MyApplication.toast(getString(R.string.app_no_screen));
        }
    }

    @Override
    public void onDatasSuccess(DatasBean.DataBean data) {
        llHomeNetwoek.setVisibility(View.GONE);
        show(data.today, tvDataWhole, tvDataBishu, tvDataTuiMoney, tvDataTuiBishu);
        show(data.week, tvBenMoney, tvBenBishu, tvBenTuiMoney, tvBenTuiBishu);
        show(data.last_week, tvShangMoney, tvShangBishu, tvShangTuiMoney, tvShangTuiBishu);
        // Copies the daily points into two parallel arrays. For example, days {5.5, 1} and {7, 3}
        // give money [5.5, 7] and count [1, 3].
        float[] money = new float[data.days.size()], count = new float[data.days.size()];
        for (int i = 0; i < money.length; i++) {
            money[i] = data.days.get(i).amount;
            count[i] = data.days.get(i).count;
        }
        dataChart.setPoints(money);
        dataChart2.setPoints(count);
    }

    /**
     * The sum fields are Strings, so setText shows the server's text as it is, such as 1.0; an int
     * here would be taken as a resource id instead.
     */
    private void show(DatasBean.SumBean sum, TextView money, TextView count, TextView refundMoney, TextView refundCount) {
        money.setText(sum.amount);
        count.setText(sum.count);
        refundMoney.setText(sum.refund_amount);
        refundCount.setText(sum.refund_count);
    }

    @Override
    public void onDatasError(String msg) {
        MyApplication.toast(msg);
        // The panel stays up until the next successful load hides it.
        llHomeNetwoek.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBranchSearchSuccess(List<StoreManageBean.DataBean> data) {
        new AlertDialog.Builder(getActivity())
                .setAdapter(new DataStoreAdapter(getActivity(), data, storePosition), (dialog, which) -> {
                    // Saving the row and the id lets the refresh button and the next dialog reuse
                    // this pick.
                    storePosition = which;
                    storeId = data.get(which).store_id;
                    tvDataTitle.setText(data.get(which).store_short_name);
                    presenter.requestDatas(storeId);
                }).show();
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Each call creates a new dialog and overwrites the field, so hideLoadingDialog dismisses
        // only the most recent one.
        loading = ProgressDialog.show(getActivity(), null, msg);
    }

    @Override
    public void hideLoadingDialog() {
        // The null check covers a hide that comes before any show.
        if (loading != null) loading.dismiss();
    }
}
