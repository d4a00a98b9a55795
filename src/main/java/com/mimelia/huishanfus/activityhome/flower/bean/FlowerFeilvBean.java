package com.mimelia.huishanfus.activityhome.flower.bean;

import com.mimelia.huishanfus.base.BaseBean;

public class FlowerFeilvBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        /** The buyer's fee in percent of the price. */
        public double buyer_rate;
    }
}
