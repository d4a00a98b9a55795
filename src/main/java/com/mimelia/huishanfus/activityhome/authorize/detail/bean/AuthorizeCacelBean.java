/*
 * The server's answer to a cancel request, carrying the cancelled order's trade number.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail.bean;

import com.mimelia.huishanfus.base.BaseBean;

public class AuthorizeCacelBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String out_trade_no;
    }
}
