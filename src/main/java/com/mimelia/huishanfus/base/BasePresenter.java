/*
 * Holds a view and a model that the constructor builds through createModel, before any subclass
 * field initializers have run.
 */
package com.mimelia.huishanfus.base;

public abstract class BasePresenter<M extends IBaseModel, V> implements IBasePresenter {
    protected M mModel;
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
        mModel = createModel();
    }

    protected abstract M createModel();
}
