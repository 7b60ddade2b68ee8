package com.talrivel.weishiedu.base;

/**
 * 所有页面共用的回调. The state calls have empty defaults for views without a state holder.
 */
public interface BaseView<T> {
    void showDataSuccess(T data);

    void showDataError(String msg);

    void applyResult();

    void setAdapter();

    default void showContentView() {
    }

    default void showErrorView() {
    }
}
