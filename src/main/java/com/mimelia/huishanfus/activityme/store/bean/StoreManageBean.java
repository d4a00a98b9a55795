/*
 * The stores offered by the picker: store_id is sent with orders, and store_short_name is shown.
 */
package com.mimelia.huishanfus.activityme.store.bean;

import com.mimelia.huishanfus.base.BaseBean;

import java.util.List;

public class StoreManageBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String store_id, store_short_name;
    }
}
