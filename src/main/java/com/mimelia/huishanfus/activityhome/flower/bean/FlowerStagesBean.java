/*
 * The order answer for the QR and scan paths: code_url feeds the QR image, and the trade number,
 * ways_type and config_id feed the polls.
 */
package com.mimelia.huishanfus.activityhome.flower.bean;

import com.mimelia.huishanfus.base.BaseBean;

public class FlowerStagesBean extends BaseBean {
    public DataBean data;

    /** pay_status as in JudgeSuccessBean. */
    public static class DataBean {
        public String out_trade_no, code_url, ways_type, config_id, pay_status_desc;
        public int pay_status;
    }
}
