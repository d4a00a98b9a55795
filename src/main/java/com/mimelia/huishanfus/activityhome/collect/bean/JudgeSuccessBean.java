package com.mimelia.huishanfus.activityhome.collect.bean;

import com.mimelia.huishanfus.base.BaseBean;

public class JudgeSuccessBean extends BaseBean {
    public DataBean data;

    /** pay_status: 1 paid, 2 waiting for the buyer, 3 failed. */
    public static class DataBean {
        public int pay_status;
        public String pay_status_desc;
    }
}
