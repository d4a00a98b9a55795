/*
 * Loading-dialog hooks of a view; StatusCallBack shows one when a request starts and hides it at
 * finish.
 */
package com.mimelia.huishanfus.base;

public interface IFunction {
    void showLoadingDialog(String msg);

    void hideLoadingDialog();
}
