package com.talrivel.weishiedu.base;

import android.content.Context;

import com.talrivel.weishiedu.util.HttpUtil;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Holds the attached view and makes the requests for it: the answer comes on the main thread, the
 * view's state holder shows its content (or its retry state when the network failed), and an
 * error goes to showDataError unless the caller handles it.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    protected Context mContext;

    public BasePresenter(Context context) {
        mContext = context;
    }

    public void attachView(V view, Context context) {
        mView = view;
        mContext = context;
    }

    public interface Success<E> {
        void onSuccess(E entity);
    }

    public interface Failure {
        void onError(String msg);
    }

    protected <E> void request(String path, Map<String, String> params, Type type, Success<E> success) {
        request(path, params, type, success, msg -> mView.showDataError(msg));
    }

    protected <E> void request(String path, Map<String, String> params, Type type, Success<E> success, Failure failure) {
        HttpUtil.post(path, params, type, new HttpUtil.Callback<E>() {
            @Override
            public void onSuccess(E entity) {
                mView.showContentView();
                success.onSuccess(entity);
            }

            @Override
            public void onError(String msg) {
                if (HttpUtil.NET_ERROR.equals(msg)) {
                    mView.showErrorView();
                } else {
                    mView.showContentView();
                }
                failure.onError(msg);
            }
        });
    }
}
