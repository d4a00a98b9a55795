package com.mimelia.huishanfus.activityhome.authorize.detail.bean;

import com.mimelia.huishanfus.base.BaseBean;

public class AuthorizePayBean extends BaseBean {
    public DataBean data;

    /** pay_status as in AuthorizeDetailBean: 2 while still paying. */
    public static class DataBean {
        public int pay_status;
    }
}
