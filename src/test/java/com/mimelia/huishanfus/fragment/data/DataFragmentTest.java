/*
 * Drives the data screen inside MainActivity: figures for all stores on opening, picking a store
 * and seeing its check mark, switching chart tabs, and error handling with the refresh panel. It
 * also covers how each answer status is handled and opening the two screens reached by action.
 * Answers are queued before the activity is built and are used up in request order.
 */
package com.mimelia.huishanfus.fragment.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ListView;

import com.mimelia.huishanfus.AppTest;
import com.mimelia.huishanfus.MainActivity;
import com.mimelia.huishanfus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;

public class DataFragmentTest extends AppTest {
    /**
     * Every figure in each period differs by one digit, so a swapped field or row shows: sum(1)
     * gives 1.0, 11, 1.5 and 12.
     */
    static final String DATA = "{'status':1,'data':{'today':" + sum(1) + ",'week':" + sum(2) + ",'last_week':" + sum(3)
            + ",'days':[{'amount':5.5,'count':1},{'amount':7,'count':3}]}}";
    Activity activity;
    DataFragment f;

    static String sum(int n) {
        return String.format("{'amount':'%d.0','count':'%d1','refund_amount':'%d.5','refund_count':'%d2'}", n, n, n, n);
    }

    void open(String... answers) {
        answer(answers);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast needs MainActivity to host a DataFragment in the content container; any other
        // fragment there throws ClassCastException.
        f = (DataFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void opening_shows_the_figures_of_all_stores() throws Exception {
        open(DATA);
        // No store has been picked yet, so only the token is sent.
        assertEquals("/data/statistics?token=t1", sent());
        assertEquals("1.0 11 1.5 12", texts(f.tvDataWhole, f.tvDataBishu, f.tvDataTuiMoney, f.tvDataTuiBishu));
        assertEquals("2.0 21 2.5 22", texts(f.tvBenMoney, f.tvBenBishu, f.tvBenTuiMoney, f.tvBenTuiBishu));
        assertEquals("3.0 31 3.5 32", texts(f.tvShangMoney, f.tvShangBishu, f.tvShangTuiMoney, f.tvShangTuiBishu));
        assertArrayEquals(new float[]{5.5f, 7}, f.dataChart.getPoints(), 0);
        assertArrayEquals(new float[]{1, 3}, f.dataChart2.getPoints(), 0);
        // The loading dialog was a ProgressDialog and was dismissed once the answer came.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void a_picked_store_is_shown_checked_and_its_figures_loaded() throws Exception {
        String stores = "{'status':1,'data':[{'store_id':'1001','store_short_name':'A'},{'store_id':'1002','store_short_name':'B'}]}";
        // Answers are used in order: opening data, the store list, the picked store's data, then
        // the second store list.
        open(DATA, stores, DATA, stores);
        // Drops the opening request.
        sent();
        click(activity.findViewById(R.id.ll_data_title));
        assertSent("/store/list", "token=t1", "l=200");
        pick(1);
        assertEquals("B", text(f.tvDataTitle));
        assertSent("/data/statistics", "token=t1", "store_id=1002");
        click(activity.findViewById(R.id.ll_data_title));
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Row 1, picked earlier, carries the check mark, while row 0 does not.
        assertShown(false, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_coll_select));
        assertShown(true, list.getAdapter().getView(1, null, list).findViewById(R.id.iv_coll_select));
    }

    @Test
    public void the_tabs_switch_between_money_and_count_charts() {
        open(DATA);
        click(f.tvDataTuBishu);
        assertTrue(f.tvDataTuBishu.isSelected() && !f.tvDataTuMoney.isSelected());
        assertShown(false, f.llMoneyHide);
        assertShown(true, f.llBishuHide);
        click(f.tvDataTuMoney);
        assertTrue(f.tvDataTuMoney.isSelected() && !f.tvDataTuBishu.isSelected());
        assertShown(true, f.llMoneyHide);
    }

    @Test
    public void an_error_shows_the_refresh_panel_until_a_load_succeeds() {
        // Status 2 reaches onDatasError, and the refresh click then receives DATA.
        open("{'status':2,'message':'busy'}", DATA);
        assertEquals("busy", toast());
        assertShown(true, f.llHomeNetwoek);
        click(activity.findViewById(R.id.iv_home_refresh));
        assertShown(false, f.llHomeNetwoek);
        assertEquals("1.0", text(f.tvDataWhole));
    }

    @Test
    public void other_statuses_show_nothing_and_failures_say_app_error() {
        // Status 5 matches no branch in StatusCallBack, so nothing is toasted and the panel stays
        // hidden; status -1 toasts its message.
        open("{'status':5,'message':'odd'}", "{'status':-1,'message':'log in'}");
        assertNull(toast());
        assertShown(false, f.llHomeNetwoek);
        click(activity.findViewById(R.id.iv_home_refresh));
        assertEquals("log in", toast());
        // An HTTP 500 answer to the store list must end in the app_error toast.
        server.enqueue(new MockResponse().setResponseCode(500));
        click(activity.findViewById(R.id.ll_data_title));
        assertEquals(activity.getString(R.string.app_error), toast());
    }

    @Test
    public void reconciliation_and_report_open_by_action_or_say_they_are_missing() {
        open(DATA);
        click(activity.findViewById(R.id.ll_data_jianbao));
        // Before noOtherApps, a started intent is only recorded, so its action can be read back.
        assertEquals("com.mimelia.huishanfus.action.BRIEF_REPORT", shadowOf(activity).getNextStartedActivity().getAction());
        noOtherApps();
        click(activity.findViewById(R.id.ll_data_duizhang));
        assertEquals(activity.getString(R.string.app_no_screen), toast());
    }
}
