/*
 * The server's answer for one authorisation order; the detail screen shows these strings as they
 * arrive and picks its action buttons from pay_status.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail.bean;

import com.mimelia.huishanfus.base.BaseBean;

public class AuthorizeDetailBean extends BaseBean {
    public DataBean data;

    /** pay_status: 1 authorised, 2 completing, 3 completed, 4 cancelled, 5 refunded. */
    public static class DataBean {
        public String out_trade_no, store_id, store_name, merchant_name, ways_source_desc, pay_status_desc,
                amount, pay_amount, refund_amount, created_at, auth_time, refund_time, type_desc, remark;
        public int pay_status;
    }
}
