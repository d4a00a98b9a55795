/*
 * Empty marker type implemented by BasePresenter and extended by contracts such as
 * DataContract.IPresenter.
 */
package com.mimelia.huishanfus.base;

public interface IBasePresenter {
}
