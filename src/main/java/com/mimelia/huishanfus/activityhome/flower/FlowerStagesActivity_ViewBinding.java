/*
 * Binds a FlowerStagesActivity's view fields to the widgets under a given root view and sends
 * clicks from nine of those widgets to the activity's one onViewClicked method. The constructor
 * looks up each widget by resource id and casts it to the field's type. For each clickable widget
 * it also installs a DebouncingOnClickListener and keeps the view in a private field. unbind
 * undoes all of this: it nulls the activity's fields, removes the listeners and clears target. A
 * binding is meant to be unbound once, after construction, and a second unbind throws.
 */
package com.mimelia.huishanfus.activityhome.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimelia.huishanfus.R;

public class FlowerStagesActivity_ViewBinding<T extends FlowerStagesActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these nine private views is kept only so unbind can remove its click listener later.
   * The activity's own fields are nulled separately.
   */
  private View billView;

  private View modeView;

  private View numberView;

  private View bearView;

  private View storeView;

  private View remarksView;

  private View scanView;

  private View codeView;

  /**
   * The back widget has no field on the activity, so this is the only reference the binding holds
   * to it.
   */
  private View backView;

  @UiThread
  public FlowerStagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    // One untyped lookup serves two roles. It is cast for the activity's field and then given the
    // click listener, so the same view instance gets both.
    view = Utils.findRequiredView(source, R.id.ll_bass_bill, "field 'llBassBill' and method 'onViewClicked'");
    target.llBassBill = Utils.castView(view, R.id.ll_bass_bill, "field 'llBassBill'", LinearLayout.class);
    billView = view;
    // A debouncing listener ignores a click that arrives in quick succession after another one.
    // This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget calls this same handler with the clicked view. The activity must
        // therefore tell the widgets apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.etFlowerPrice = Utils.findRequiredViewAsType(source, R.id.et_flower_price, "field 'etFlowerPrice'", EditText.class);
    // Although this widget is an EditText, its taps are routed to onViewClicked like those of the
    // buttons.
    view = Utils.findRequiredView(source, R.id.et_flower_mode, "field 'etFlowerMode' and method 'onViewClicked'");
    target.etFlowerMode = Utils.castView(view, R.id.et_flower_mode, "field 'etFlowerMode'", EditText.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_flower_number, "field 'etFlowerNumber' and method 'onViewClicked'");
    target.etFlowerNumber = Utils.castView(view, R.id.et_flower_number, "field 'etFlowerNumber'", EditText.class);
    numberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_flower_bear, "field 'etFlowerBear' and method 'onViewClicked'");
    target.etFlowerBear = Utils.castView(view, R.id.et_flower_bear, "field 'etFlowerBear'", EditText.class);
    bearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_flower_store, "field 'etFlowerStore' and method 'onViewClicked'");
    target.etFlowerStore = Utils.castView(view, R.id.et_flower_store, "field 'etFlowerStore'", EditText.class);
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView with no listener. The field on the activity must accept a TextView for
    // the cast to succeed.
    target.etFlowerPayment = Utils.findRequiredViewAsType(source, R.id.et_flower_payment, "field 'etFlowerPayment'", TextView.class);
    // Only the "show" remarks widget gets a click listener. The "hide" one is bound purely as a
    // field.
    target.tvRemarksHide = Utils.findRequiredViewAsType(source, R.id.tv_remarks_hide, "field 'tvRemarksHide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remarks_show, "field 'tvRemarksShow' and method 'onViewClicked'");
    target.tvRemarksShow = Utils.castView(view, R.id.tv_remarks_show, "field 'tvRemarksShow'", TextView.class);
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remark inputs and repayment labels get plain lookups with no listener. Only the
    // activity reads or writes them.
    target.etRemarksName = Utils.findRequiredViewAsType(source, R.id.et_remarks_name, "field 'etRemarksName'", EditText.class);
    target.etRemarksPhone = Utils.findRequiredViewAsType(source, R.id.et_remarks_phone, "field 'etRemarksPhone'", EditText.class);
    target.etRemarksInfo = Utils.findRequiredViewAsType(source, R.id.et_remarks_info, "field 'etRemarksInfo'", EditText.class);
    target.tvRepaymentEach = Utils.findRequiredViewAsType(source, R.id.tv_repayment_each, "field 'tvRepaymentEach'", TextView.class);
    target.tvRepaymentNumber = Utils.findRequiredViewAsType(source, R.id.tv_repayment_number, "field 'tvRepaymentNumber'", TextView.class);
    target.tvRepaymentTotal = Utils.findRequiredViewAsType(source, R.id.tv_repayment_total, "field 'tvRepaymentTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_flower_scan, "field 'butFlowerScan' and method 'onViewClicked'");
    target.butFlowerScan = Utils.castView(view, R.id.but_flower_scan, "field 'butFlowerScan'", Button.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_flower_code, "field 'butFlowerCode' and method 'onViewClicked'");
    target.butFlowerCode = Utils.castView(view, R.id.but_flower_code, "field 'butFlowerCode'", Button.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_bass_back is looked up only for its click, so no cast and no activity field are involved.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    backView = view;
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
    // Copied to a local so the null check and all the field clearing use one reference.
    T target = this.target;
    // Calling unbind twice reaches this guard, because the last step of the first call leaves
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding on to the widgets after unbinding. Each
    // field assigned in the constructor is cleared here.
    target.tvBaseTitle = null;
    target.llBassBill = null;
    target.etFlowerPrice = null;
    target.etFlowerMode = null;
    target.etFlowerNumber = null;
    target.etFlowerBear = null;
    target.etFlowerStore = null;
    target.etFlowerPayment = null;
    target.tvRemarksHide = null;
    target.tvRemarksShow = null;
    target.etRemarksName = null;
    target.etRemarksPhone = null;
    target.etRemarksInfo = null;
    target.tvRepaymentEach = null;
    target.tvRepaymentNumber = null;
    target.tvRepaymentTotal = null;
    target.butFlowerScan = null;
    target.butFlowerCode = null;

    // Each listener is an anonymous class that captures target. Removing it before dropping the
    // view keeps the view from still pointing back at the activity.
    billView.setOnClickListener(null);
    billView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    numberView.setOnClickListener(null);
    numberView = null;
    bearView.setOnClickListener(null);
    bearView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    remarksView.setOnClickListener(null);
    remarksView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    backView.setOnClickListener(null);
    backView = null;

    // This is done last, so the guard only trips once every field and listener has been cleared.
    this.target = null;
  }
}
