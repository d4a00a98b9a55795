/*
 * One entry per payment mode: ways_source is the code sent with orders, and the desc fields are
 * shown.
 */
package com.mimelia.huishanfus.activityhome.flower.bean;

import com.mimelia.huishanfus.base.BaseBean;

import java.util.List;

public class FlowerModeBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String ways_source, ways_source_desc, cost_desc, integral_desc;
    }
}
