/*
 * Drives the instalment screen: loading periods and modes, choosing a period, a bearer and a
 * store, computing what the buyer pays, checking the order inputs, and placing an order by code or
 * by scan. Each test queues all its answers before acting, so requests must come in exactly the
 * order the asserts read them. After an order, the screen checks the status on a timer; poll
 * advances the clock one interval per check, and the request count shows when polling has stopped.
 */
package com.mimelia.huishanfus.activityhome.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.mimelia.huishanfus.AppTest;
import com.mimelia.huishanfus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class FlowerStagesActivityTest extends AppTest {
    /**
     * Two modes: only the first has cost and integral texts, which the screen toasts on load,
     * joined by a newline.
     */
    static final String MODES = "{'status':1,'data':[{'ways_source':'alipay','ways_source_desc':'Huabei','cost_desc':'fee','integral_desc':'points'},"
            + "{'ways_source':'unionpay','ways_source_desc':'Card'}]}";
    /**
     * An order answer with pay_status 2; its out_trade_no, ways_type and config_id come back in
     * every status check.
     */
    static final String ORDER = "{'status':1,'data':{'out_trade_no':'HB1','code_url':'http://x/pay','ways_type':'1001','config_id':'c1','pay_status':2}}";
    FlowerStagesActivity a;

    /**
     * Builds a status-check answer. In these tests, 2 keeps polling, while 1 and 3 stop it and
     * toast the desc.
     */
    static String judge(int payStatus, String desc) {
        return "{'status':1,'data':{'pay_status':" + payStatus + ",'pay_status_desc':'" + desc + "'}}";
    }

    void open(String modes, String... answers) throws Exception {
        // Periods are answered first because the screen requests them before modes; the two
        // asserts below fail if that order changes.
        answer("{'status':1,'data':['3','6','12']}", modes);
        answer(answers);
        a = Robolectric.buildActivity(FlowerStagesActivity.class).setup().get();
        assertEquals("/flower/periods?token=t1", sent());
        assertEquals("/flower/modes?token=t1", sent());
    }

    /** Opened with a price of 100, 3 periods and the buyer bearing a rate of 2.3. */
    void ready(String... answers) throws Exception {
        // buyer_rate 2.3 answers the rate request that picking the bearer sends.
        open(MODES, "{'status':1,'data':{'buyer_rate':2.3}}");
        answer(answers);
        a.etFlowerPrice.setText("100");
        click(a.etFlowerNumber);
        // Row 0 of the periods list is 3.
        pick(0);
        click(a.etFlowerBear);
        // Bearer row 0 sends a seller percent of 0.
        pick(0);
        assertSent("/flower/rate", "token=t1", "hb_fq_seller_percent=0", "hb_fq_num=3");
    }

    static void poll() {
        // Moves the main clock one poll interval ahead, which lets one delayed status check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FlowerStagesActivity.POLL_MILLIS));
    }

    @Test
    public void opening_loads_periods_and_modes_and_the_mode_dialog_takes_a_pick() throws Exception {
        open(MODES);
        assertEquals("Huabei", text(a.etFlowerMode));
        // The first mode is selected on load, and its two texts appear together in one toast.
        assertEquals("fee\npoints", toast());
        click(a.etFlowerMode);
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        pick(1);
        assertEquals("Card", text(a.etFlowerMode));
    }

    @Test
    public void a_failed_mode_load_is_shown() throws Exception {
        open("{'status':2,'message':'no modes'}");
        assertEquals("no modes", toast());
        click(a.etFlowerMode);
        // With no modes loaded, opening the mode picker reports app_error.
        assertEquals(a.getString(R.string.app_error), toast());
    }

    @Test
    public void periods_and_bearer_give_what_the_buyer_pays() throws Exception {
        ready("{'status':1,'data':{'buyer_rate':0}}");
        // Price 100 at rate 2.3 gives 100 × 1.023 = 102.30 in total and 102.30 / 3 = 34.10 per
        // period.
        assertEquals("3期 102.30 34.10 3 102.30", texts(a.etFlowerNumber, a.etFlowerPayment, a.tvRepaymentEach, a.tvRepaymentNumber,
                a.tvRepaymentTotal));
        a.etFlowerPrice.setText("200");
        // A new price is worked out again without a request, using the same rate: 200 × 1.023 =
        // 204.60, and 204.60 / 3 = 68.20.
        assertEquals("204.60 68.20", texts(a.etFlowerPayment, a.tvRepaymentEach));
        click(a.etFlowerBear);
        pick(1);
        // Bearer row 1 sends seller percent 100 and gets buyer_rate 0, so the buyer pays 200.00,
        // which is 66.67 per period after 66.666… is rounded.
        assertSent("/flower/rate", "hb_fq_seller_percent=100", "hb_fq_num=3");
        assertEquals(a.getString(R.string.flower_bear_mimelia) + " 200.00 66.67 200.00", texts(a.etFlowerBear, a.etFlowerPayment,
                a.tvRepaymentEach, a.tvRepaymentTotal));
    }

    @Test
    public void the_picked_store_goes_with_the_order() throws Exception {
        ready("{'status':1,'data':[{'store_id':'1001','store_short_name':'A'},{'store_id':'1002','store_short_name':'B'}]}", ORDER);
        click(a.etFlowerStore);
        // The store list is requested only on click, with the token alone.
        assertEquals("/store/list?token=t1", sent());
        pick(1);
        assertEquals("B", text(a.etFlowerStore));
        click(a.butFlowerCode);
        assertSent("/flower/order", "store_id=1002");
    }

    @Test
    public void remarks_fold_open_and_shut() throws Exception {
        open(MODES);
        click(a.tvRemarksShow);
        assertShown(true, a.etRemarksName, a.etRemarksPhone, a.etRemarksInfo);
        assertShown(false, a.tvRemarksHide);
        click(a.tvRemarksShow);
        assertShown(false, a.etRemarksName, a.etRemarksPhone, a.etRemarksInfo);
    }

    @Test
    public void an_order_needs_price_periods_and_bearer() throws Exception {
        open(MODES);
        click(a.butFlowerCode);
        assertEquals(a.getString(R.string.flower_no_price), toast());
        a.etFlowerPrice.setText("100");
        click(a.butFlowerCode);
        assertEquals(a.getString(R.string.flower_no_period), toast());
        click(a.etFlowerNumber);
        pick(0);
        // The scan button runs the same input checks as the code button.
        click(a.butFlowerScan);
        assertEquals(a.getString(R.string.flower_no_bear), toast());
        // Only periods and modes were sent, because each failed check stops the order before any
        // request.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void a_qr_order_shows_its_code_and_asks_until_paid() throws Exception {
        ready(ORDER, judge(2, "waiting"), judge(1, "paid"));
        a.etRemarksName.setText("Li");
        click(a.butFlowerCode);
        // total_amount carries the computed 102.30, and buyer_user carries the remarks name.
        assertSent("/flower/order", "token=t1", "ways_source=alipay", "shop_price=100", "total_amount=102.30", "hb_fq_num=3",
                "hb_fq_seller_percent=0", "buyer_user=Li");
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(code.isShowing());
        poll();
        // No store was picked, so store_id goes out empty; the other ids echo the order answer.
        assertSent("/flower/order_status", "token=t1", "store_id=", "out_trade_no=HB1", "ways_type=1001", "config_id=c1");
        poll();
        sent();
        assertEquals("paid", toast());
        assertFalse(code.isShowing());
        poll();
        // Periods, modes, rate, order and two checks: after paid, the last poll sends nothing.
        assertEquals(6, server.getRequestCount());
    }

    @Test
    public void a_scanned_code_orders_and_a_waiting_order_is_asked_until_failed() throws Exception {
        ready(ORDER, judge(3, "failed"));
        click(a.butFlowerScan);
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(FlowerStagesActivity.SCAN, scan.getAction());
        // Hands the scanned code back as the result of the scan activity.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "2888"));
        idle();
        assertSent("/flower/order", "auth_code=2888", "shop_price=100", "hb_fq_num=3");
        poll();
        sent();
        assertEquals("failed", toast());
        poll();
        // Periods, modes, rate, order and one check: the failed answer stops polling.
        assertEquals(5, server.getRequestCount());
    }

    @Test
    public void back_closes_and_bills_say_they_are_missing() throws Exception {
        open(MODES);
        noOtherApps();
        click(a.findViewById(R.id.ll_bass_bill));
        // No app handles the bill screen, so the shared no-screen toast appears.
        assertEquals(a.getString(R.string.app_no_screen), toast());
        click(a.findViewById(R.id.ll_bass_back));
        assertTrue(a.isFinishing());
    }
}
