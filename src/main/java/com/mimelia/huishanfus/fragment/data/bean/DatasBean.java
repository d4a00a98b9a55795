/*
 * Parsed answer of data/statistics: three period totals held as display strings, and daily float
 * points for the charts.
 */
package com.mimelia.huishanfus.fragment.data.bean;

import com.mimelia.huishanfus.base.BaseBean;

import java.util.List;

public class DatasBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public SumBean today, week, last_week;
        /** The last 7 days, oldest first. */
        public List<DayBean> days;
    }

    public static class SumBean {
        public String amount, count, refund_amount, refund_count;
    }

    public static class DayBean {
        public String day;
        /**
         * The floats go straight into the chart arrays; day is not read by DataFragment.
         */
        public float amount, count;
    }
}
