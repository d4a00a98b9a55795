/*
 * Binds AuthorizeDetailActivity's view fields to the views under a given layout root and sends
 * clicks on eight views to the activity's single onViewClicked(View) handler. The constructor
 * finds each view by resource id, casts it and stores it on the target. For clickable views it
 * also keeps the View in a private field so unbind() can detach the listener later. unbind() may
 * run only once after construction: it nulls every target field, clears the listeners and drops
 * the target, so a second call throws. All of this is meant to run on the UI thread.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimelia.huishanfus.R;

/**
 * T allows a subclass of the activity to reuse this binding. The fields are assigned directly from
 * this class, so in the activity they cannot be private.
 */
public class AuthorizeDetailActivity_ViewBinding<T extends AuthorizeDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener. Print, refund, cancel, finish and refresh
   * are the same views stored on the target. Back, bill and other are bound for clicks only and
   * have no target field.
   */
  private View printView;

  private View refundView;

  private View cancelView;

  private View finishView;

  private View refreshView;

  private View backView;

  private View billView;

  private View otherView;

  @UiThread
  public AuthorizeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is missing from source or the view is not of the stated class,
    // findRequiredViewAsType throws with a message naming the field. A layout change that drops or
    // retypes one of these ids therefore fails at construction, not at first use.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tv_authorize_detail_money = Utils.findRequiredViewAsType(source, R.id.tv_authorize_detail_money, "field 'tv_authorize_detail_money'", TextView.class);
    target.ivDetailsBill = Utils.findRequiredViewAsType(source, R.id.iv_details_bill, "field 'ivDetailsBill'", ImageView.class);
    target.tv_authorize_detail_ways = Utils.findRequiredViewAsType(source, R.id.tv_authorize_detail_ways, "field 'tv_authorize_detail_ways'", TextView.class);
    target.tv_authorize_detail_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_authorize_detail_zhuangtai, "field 'tv_authorize_detail_zhuangtai'", TextView.class);
    target.tv_authorize_detail_moneys = Utils.findRequiredViewAsType(source, R.id.tv_authorize_detail_moneys, "field 'tv_authorize_detail_moneys'", TextView.class);
    target.tv_authorize_detail_zhifu = Utils.findRequiredViewAsType(source, R.id.tv_authorize_detail_zhifu, "field 'tv_authorize_detail_zhifu'", TextView.class);
    target.tv_authorize_detail_tuihuan = Utils.findRequiredViewAsType(source, R.id.tv_authorize_detail_tuihuan, "field 'tv_authorize_detail_tuihuan'", TextView.class);
    target.ivDetailsOther = Utils.findRequiredViewAsType(source, R.id.iv_details_other, "field 'ivDetailsOther'", ImageView.class);
    target.llDetailsHide = Utils.findRequiredViewAsType(source, R.id.ll_details_hide, "field 'llDetailsHide'", LinearLayout.class);
    target.tvOtherStore = Utils.findRequiredViewAsType(source, R.id.tv_other_store, "field 'tvOtherStore'", TextView.class);
    target.tvOtherStaff = Utils.findRequiredViewAsType(source, R.id.tv_other_staff, "field 'tvOtherStaff'", TextView.class);
    target.tvOtherTime = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'tvOtherTime'", TextView.class);
    target.tvOtherOrder = Utils.findRequiredViewAsType(source, R.id.tv_other_order, "field 'tvOtherOrder'", TextView.class);
    target.tvOtherType = Utils.findRequiredViewAsType(source, R.id.tv_other_type, "field 'tvOtherType'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    // Each clickable view is found once as a plain View and then cast for the field, so one
    // instance carries both the field reference and the listener. The description string names
    // both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_authorize_details_print, "field 'tv_authorize_details_print' and method 'onViewClicked'");
    target.tv_authorize_details_print = Utils.castView(view, R.id.tv_authorize_details_print, "field 'tv_authorize_details_print'", TextView.class);
    printView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has finished
    // being handled, so a fast double tap calls onViewClicked once. Every listener passes on the
    // clicked view, so the activity must tell the actions apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorize_details_refund, "field 'tv_authorize_details_refund' and method 'onViewClicked'");
    target.tv_authorize_details_refund = Utils.castView(view, R.id.tv_authorize_details_refund, "field 'tv_authorize_details_refund'", TextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorize_details_cacel, "field 'tv_authorize_details_cacel' and method 'onViewClicked'");
    target.tv_authorize_details_cacel = Utils.castView(view, R.id.tv_authorize_details_cacel, "field 'tv_authorize_details_cacel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authorize_details_finish, "field 'tv_authorize_details_finish' and method 'onViewClicked'");
    target.tv_authorize_details_finish = Utils.castView(view, R.id.tv_authorize_details_finish, "field 'tv_authorize_details_finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_de_shuaxin, "field 'tv_de_shuaxin' and method 'onViewClicked'");
    target.tv_de_shuaxin = Utils.castView(view, R.id.tv_de_shuaxin, "field 'tv_de_shuaxin'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers and text views are looked up only for the activity to read or show and
    // hide. They get no listener, so unbind() only nulls them.
    target.llOtherHide = Utils.findRequiredViewAsType(source, R.id.ll_other_hide, "field 'llOtherHide'", LinearLayout.class);
    target.lt_other_shouquantime = Utils.findRequiredViewAsType(source, R.id.lt_other_shouquantime, "field 'lt_other_shouquantime'", LinearLayout.class);
    target.lt_other_tuikuantime = Utils.findRequiredViewAsType(source, R.id.lt_other_tuikuantime, "field 'lt_other_tuikuantime'", LinearLayout.class);
    target.lt_authorize_details_none = Utils.findRequiredViewAsType(source, R.id.lt_authorize_details_none, "field 'lt_authorize_details_none'", LinearLayout.class);
    target.tv_other_shouquantime = Utils.findRequiredViewAsType(source, R.id.tv_other_shouquantime, "field 'tv_other_shouquantime'", TextView.class);
    target.tv_other_tuikuantime = Utils.findRequiredViewAsType(source, R.id.tv_other_tuikuantime, "field 'tv_other_tuikuantime'", TextView.class);
    // Back, bill and other have no field on the target. The listener is their only binding, and
    // this private field is the only reference that lets unbind() clear it.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_bill, "method 'onViewClicked'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_other, "method 'onViewClicked'");
    otherView = view;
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
    T target = this.target;
    // Checking the target first makes a second unbind() fail at once, before it reaches the
    // listener fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the activity drop its references to views of a torn-down layout.
    // Any activity code that reads these fields after unbind() gets null.
    target.tvBaseTitle = null;
    target.tv_authorize_detail_money = null;
    target.ivDetailsBill = null;
    target.tv_authorize_detail_ways = null;
    target.tv_authorize_detail_zhuangtai = null;
    target.tv_authorize_detail_moneys = null;
    target.tv_authorize_detail_zhifu = null;
    target.tv_authorize_detail_tuihuan = null;
    target.ivDetailsOther = null;
    target.llDetailsHide = null;
    target.tvOtherStore = null;
    target.tvOtherStaff = null;
    target.tvOtherTime = null;
    target.tvOtherOrder = null;
    target.tvOtherType = null;
    target.tvOtherInfo = null;
    target.tv_authorize_details_print = null;
    target.tv_authorize_details_refund = null;
    target.tv_authorize_details_cacel = null;
    target.tv_authorize_details_finish = null;
    target.tv_de_shuaxin = null;
    target.llOtherHide = null;
    target.lt_other_shouquantime = null;
    target.lt_other_tuikuantime = null;
    target.lt_authorize_details_none = null;
    target.tv_other_shouquantime = null;
    target.tv_other_tuikuantime = null;

    // The anonymous listeners capture target, so removing them from the views stops the views from
    // holding the activity.
    printView.setOnClickListener(null);
    printView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    backView.setOnClickListener(null);
    backView = null;
    billView.setOnClickListener(null);
    billView = null;
    otherView.setOnClickListener(null);
    otherView = null;

    // This runs last, so the guard above trips only once every field has been cleared.
    this.target = null;
  }
}
