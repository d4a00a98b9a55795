/*
 * Empty marker type that models extend, so BasePresenter can bound its model type.
 */
package com.mimelia.huishanfus.base;

public interface IBaseModel {
}
