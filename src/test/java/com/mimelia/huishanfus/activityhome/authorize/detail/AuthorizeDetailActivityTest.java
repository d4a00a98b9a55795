/*
 * Drives the authorisation detail screen against queued answers: loading and its empty state,
 * folding panels, finishing with an amount, refunding, cancelling, printing and closing. Each test
 * queues all its answers up front, opens the screen for order YS1 and then checks each request in
 * turn. An extra or missing request therefore shifts every later answer onto the wrong call. The
 * two fixtures differ in pay_status and in the completion fields.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.mimelia.huishanfus.AppTest;
import com.mimelia.huishanfus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import printer.ReceiptPrinter;

public class AuthorizeDetailActivityTest extends AppTest {
    /**
     * pay_status 1: finish, cancel and print show, while refund and the two time rows stay hidden.
     */
    static final String AUTHORISED = detail(1, "");
    /**
     * pay_status 3 with the completion amount and both times, which bring up refund and the time
     * rows.
     */
    static final String COMPLETED = detail(3, ",'pay_amount':'300','auth_time':'T2','refund_time':'T3'");
    AuthorizeDetailActivity a;

    /**
     * Builds an answer with status 1. more is spliced in after remark, so it must start with a
     * comma; detail(1, "") gives pay_status 1 and pay_status_desc s1.
     */
    static String detail(int status, String more) {
        return "{'status':1,'data':{'out_trade_no':'YS1','store_id':'S9','store_name':'Shop','merchant_name':'Wang','ways_source_desc':'Ali','pay_status':"
                + status + ",'pay_status_desc':'s" + status + "','amount':'500','created_at':'T1','type_desc':'Pre','remark':'Deposit'" + more + "}}";
    }

    void open(String... answers) throws Exception {
        answer(answers);
        // setup carries the screen to resumed, and it sends the detail request for the YS1 extra.
        a = Robolectric.buildActivity(AuthorizeDetailActivity.class, new Intent().putExtra("out_trade_no", "YS1")).setup().get();
        assertSent("/authorize/detail", "token=t1", "out_trade_no=YS1");
    }

    /** Types amount into the latest amount dialog and confirms. */
    static void amount(String amount) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(amount);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void opening_shows_the_detail_and_the_actions_its_status_allows() throws Exception {
        // The first answer fails with status 2, and the refresh button then receives AUTHORISED.
        open("{'status':2,'message':'no order'}", AUTHORISED);
        assertEquals("no order", toast());
        assertShown(true, a.lt_authorize_details_none);
        click(a.tv_de_shuaxin);
        // Drops the refresh request so that later reads stay in step.
        sent();
        // The amount shows twice, and pay_status_desc s1 shows as the state.
        assertEquals("500 500 Ali s1 Shop Wang T1 YS1 Pre Deposit", texts(a.tv_authorize_detail_money, a.tv_authorize_detail_moneys,
                a.tv_authorize_detail_ways, a.tv_authorize_detail_zhuangtai, a.tvOtherStore, a.tvOtherStaff, a.tvOtherTime, a.tvOtherOrder,
                a.tvOtherType, a.tvOtherInfo));
        assertShown(false, a.lt_authorize_details_none, a.lt_other_shouquantime, a.lt_other_tuikuantime, a.tv_authorize_details_refund);
        assertShown(true, a.tv_authorize_details_finish, a.tv_authorize_details_cacel, a.tv_authorize_details_print);
    }

    @Test
    public void bill_and_other_fold_open_and_shut() throws Exception {
        open(AUTHORISED);
        click(a.findViewById(R.id.ll_details_bill));
        click(a.findViewById(R.id.ll_details_other));
        assertShown(false, a.llDetailsHide, a.llOtherHide);
        click(a.findViewById(R.id.ll_details_bill));
        assertShown(true, a.llDetailsHide);
    }

    @Test
    public void finish_needs_an_amount_shows_a_refusal_or_pays_asks_the_status_while_paying_and_reloads() throws Exception {
        open(AUTHORISED, "{'status':-1,'message':'too much'}", "{'status':1,'message':'paying','data':{'pay_status':2}}", "{'status':1,'message':'done','data':{'pay_status':3}}", COMPLETED);
        click(a.tv_authorize_details_finish);
        amount("");
        assertEquals(a.getString(R.string.amount_empty), toast());
        // Only the opening request was sent: an empty amount is refused before any request.
        assertEquals(1, server.getRequestCount());
        click(a.tv_authorize_details_finish);
        amount("900");
        assertEquals("too much", toast());
        // Drops the refused pay request.
        sent();
        click(a.tv_authorize_details_finish);
        amount("200");
        // Pay and the status check run back to back: pay's answer with pay_status 2 leads to the
        // check, and the check's pay_status 3 answer toasts its message and reloads with
        // COMPLETED.
        assertSent("/authorize/pay", "token=t1", "store_id=S9", "out_order_no=YS1", "pay_amount=200");
        assertSent("/authorize/pay_status", "token=t1", "store_id=S9", "out_trade_no=YS1");
        assertEquals("done", toast());
        sent();
        // After completion, the paid amount and both times fill in.
        assertEquals("300 T2 T3", texts(a.tv_authorize_detail_zhifu, a.tv_other_shouquantime, a.tv_other_tuikuantime));
        assertShown(true, a.lt_other_shouquantime, a.lt_other_tuikuantime, a.tv_authorize_details_refund);
        assertShown(false, a.tv_authorize_details_finish, a.tv_authorize_details_cacel);
    }

    @Test
    public void refund_sends_the_amount_and_reloads_or_shows_the_refusal() throws Exception {
        open(COMPLETED, "{'status':2,'message':'over'}", "{'status':1,'message':'refunded'}", COMPLETED);
        click(a.tv_authorize_details_refund);
        amount("900");
        assertEquals("over", toast());
        // Drops the refused refund request.
        sent();
        click(a.tv_authorize_details_refund);
        amount("50");
        assertSent("/authorize/refund", "token=t1", "store_id=S9", "out_trade_no=YS1", "refund_amount=50");
        assertEquals("refunded", toast());
        // A successful refund reloads the detail.
        assertSent("/authorize/detail", "out_trade_no=YS1");
    }

    @Test
    public void cancel_is_confirmed_then_sent_and_reloads() throws Exception {
        open(AUTHORISED, "{'status':1,'data':{'out_trade_no':'YS1'}}", AUTHORISED);
        click(a.tv_authorize_details_cacel);
        // Nothing is sent until the confirmation's positive button is pressed.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertSent("/authorize/cancel", "token=t1", "store_id=S9", "out_order_no=YS1");
        assertSent("/authorize/detail", "out_trade_no=YS1");
    }

    @Test
    public void print_hands_the_shown_detail_to_the_printer() throws Exception {
        open(COMPLETED);
        click(a.tv_authorize_details_print);
        // Reads what the printer wrote to the app's files directory. It must start with the title
        // line and then the 500 and 300 lines, and the T3 line must be followed directly by the
        // YS1 line.
        String receipt = new String(Files.readAllBytes(new File(a.getFilesDir(), ReceiptPrinter.FILE).toPath()), "UTF-8");
        assertTrue(receipt, receipt.startsWith(a.getString(R.string.authorize_title) + "\n授权金额：500\n完成金额：300\n"));
        assertTrue(receipt, receipt.contains("\n退款时间：T3\n订单号：YS1\n"));
    }

    @Test
    public void back_closes_the_screen() throws Exception {
        open(AUTHORISED);
        click(a.findViewById(R.id.ll_bass_back));
        assertTrue(a.isFinishing());
    }
}
