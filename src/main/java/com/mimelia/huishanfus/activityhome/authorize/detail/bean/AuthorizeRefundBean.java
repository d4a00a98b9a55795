/*
 * The answer to a refund request; only the inherited status and message are read.
 */
package com.mimelia.huishanfus.activityhome.authorize.detail.bean;

import com.mimelia.huishanfus.base.BaseBean;

public class AuthorizeRefundBean extends BaseBean {
}
