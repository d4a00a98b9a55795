/*
 * Connects a DataFragment's fields to the views of its inflated layout, sends clicks on six of
 * those views to the fragment's single onViewClicked handler, and undoes all of it in unbind. The
 * constructor looks up each id under the given source view, casts the view to the field's type and
 * stores it on the target. For each clickable view it also keeps the raw View in a private field,
 * so unbind can detach the listener later. The constructor must run first, and unbind can run only
 * once, because a second call finds target null and throws.
 */
package com.mimelia.huishanfus.fragment.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.mimelia.huishanfus.R;

public class DataFragment_ViewBinding<T extends DataFragment> implements Unbinder {
  /**
   * Held until unbind sets it to null; unbind uses this field alone to tell whether the binding
   * has already been cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the same view object is also stored on the target
   * as tvDataTuMoney.
   */
  private View tvDataTuMoneyView;

  private View tvDataTuBishuView;

  /**
   * This field and the three below are listener-only: their views are found and given a click
   * listener, but no target field is assigned.
   */
  private View llDataDuizhangView;

  private View llDataJianbaoView;

  private View ivHomeRefreshView;

  private View llDataTitleView;

  @UiThread
  public DataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view, so the listener can be attached after the lookup and, where
    // needed, after the cast.
    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class; the quoted string names the field in that error.
    target.tvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tvDataTitle'", TextView.class);
    target.ivDataTitle = Utils.findRequiredViewAsType(source, R.id.iv_data_title, "field 'ivDataTitle'", ImageView.class);
    target.tvDataWhole = Utils.findRequiredViewAsType(source, R.id.tv_data_whole, "field 'tvDataWhole'", TextView.class);
    target.tvDataBishu = Utils.findRequiredViewAsType(source, R.id.tv_data_bishu, "field 'tvDataBishu'", TextView.class);
    target.tvDataTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_tui_money, "field 'tvDataTuiMoney'", TextView.class);
    target.tvDataTuiBishu = Utils.findRequiredViewAsType(source, R.id.tv_data_tui_bishu, "field 'tvDataTuiBishu'", TextView.class);
    // A clickable view that is also a field takes two steps, a plain lookup and then castView to
    // the field type, so the same View can be saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_data_tu_money, "field 'tvDataTuMoney' and method 'onViewClicked'");
    target.tvDataTuMoney = Utils.castView(view, R.id.tv_data_tu_money, "field 'tvDataTuMoney'", TextView.class);
    tvDataTuMoneyView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClicked once; the handler has to tell the
    // views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_tu_bishu, "field 'tvDataTuBishu' and method 'onViewClicked'");
    target.tvDataTuBishu = Utils.castView(view, R.id.tv_data_tu_bishu, "field 'tvDataTuBishu'", TextView.class);
    tvDataTuBishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBenMoney = Utils.findRequiredViewAsType(source, R.id.tv_ben_money, "field 'tvBenMoney'", TextView.class);
    target.tvBenBishu = Utils.findRequiredViewAsType(source, R.id.tv_ben_bishu, "field 'tvBenBishu'", TextView.class);
    target.tvBenTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_ben_tui_money, "field 'tvBenTuiMoney'", TextView.class);
    target.tvBenTuiBishu = Utils.findRequiredViewAsType(source, R.id.tv_ben_tui_bishu, "field 'tvBenTuiBishu'", TextView.class);
    target.tvShangMoney = Utils.findRequiredViewAsType(source, R.id.tv_shang_money, "field 'tvShangMoney'", TextView.class);
    target.tvShangBishu = Utils.findRequiredViewAsType(source, R.id.tv_shang_bishu, "field 'tvShangBishu'", TextView.class);
    target.tvShangTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shang_tui_money, "field 'tvShangTuiMoney'", TextView.class);
    target.tvShangTuiBishu = Utils.findRequiredViewAsType(source, R.id.tv_shang_tui_bishu, "field 'tvShangTuiBishu'", TextView.class);
    target.llMoneyHide = Utils.findRequiredViewAsType(source, R.id.ll_money_hide, "field 'llMoneyHide'", LinearLayout.class);
    target.llBishuHide = Utils.findRequiredViewAsType(source, R.id.ll_bishu_hide, "field 'llBishuHide'", LinearLayout.class);
    target.dataChart = Utils.findRequiredViewAsType(source, R.id.data_chart, "field 'dataChart'", LineChart.class);
    target.dataChart2 = Utils.findRequiredViewAsType(source, R.id.data_chart2, "field 'dataChart2'", LineChart.class);
    target.llHomeNetwoek = Utils.findRequiredViewAsType(source, R.id.ll_home_netwoek, "field 'llHomeNetwoek'", LinearLayout.class);
    // The description names only the method because this view is not bound to any target field.
    view = Utils.findRequiredView(source, R.id.ll_data_duizhang, "method 'onViewClicked'");
    llDataDuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_jianbao, "method 'onViewClicked'");
    llDataJianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_refresh, "method 'onViewClicked'");
    ivHomeRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_title, "method 'onViewClicked'");
    llDataTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that the null check and the clearing below read one value.
    T target = this.target;
    // A second call to unbind fails here, before it can reach the listener fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the fragment's references to the view hierarchy; the fragment
    // must not use these fields after unbind.
    target.tvDataTitle = null;
    target.ivDataTitle = null;
    target.tvDataWhole = null;
    target.tvDataBishu = null;
    target.tvDataTuiMoney = null;
    target.tvDataTuiBishu = null;
    target.tvDataTuMoney = null;
    target.tvDataTuBishu = null;
    target.tvBenMoney = null;
    target.tvBenBishu = null;
    target.tvBenTuiMoney = null;
    target.tvBenTuiBishu = null;
    target.tvShangMoney = null;
    target.tvShangBishu = null;
    target.tvShangTuiMoney = null;
    target.tvShangTuiBishu = null;
    target.llMoneyHide = null;
    target.llBishuHide = null;
    target.dataChart = null;
    target.dataChart2 = null;
    target.llHomeNetwoek = null;

    // Each listener is removed before its field is cleared, because the anonymous listener holds
    // the target and would otherwise keep it reachable from the view.
    tvDataTuMoneyView.setOnClickListener(null);
    tvDataTuMoneyView = null;
    tvDataTuBishuView.setOnClickListener(null);
    tvDataTuBishuView = null;
    llDataDuizhangView.setOnClickListener(null);
    llDataDuizhangView = null;
    llDataJianbaoView.setOnClickListener(null);
    llDataJianbaoView = null;
    ivHomeRefreshView.setOnClickListener(null);
    ivHomeRefreshView = null;
    llDataTitleView.setOnClickListener(null);
    llDataTitleView = null;

    // Setting this last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
