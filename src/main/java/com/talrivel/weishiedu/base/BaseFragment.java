/*
 * Base screen for fragments: onCreateView builds the view, bindings, presenter and optional
 * StateLayout, runs initView and initData, and returns the root the fragment shows. localUserId is
 * read from preferences again whenever the view is created, the fragment resumes or it becomes
 * unhidden, so subclasses see the current login. EventBus registration and the ButterKnife
 * unbinder are both released in onDestroyView.
 */
package com.talrivel.weishiedu.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 所有Fragment的基类: layout, ButterKnife, the presenter (asked for once), the state holder
 * around the view that injectTarget() names, then initView() and initData(). Fragments with
 * EventBus subscriber methods are registered while their view lives.
 */
public abstract class BaseFragment<P, T> extends Fragment implements BaseView<T> {
    protected P mPresenter;
    /**
     * Starts as Constant.USERDEFAULTID and is replaced from preferences in onCreateView, onResume
     * and showFragment.
     */
    protected int localUserId = Constant.USERDEFAULTID;
    /**
     * 打开登录页时带上的参数
     */
    protected Bundle bundleHere = new Bundle();
    private Unbinder unbinder;
    private StateLayout stateLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, root);
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        mPresenter = getPresenter();
        // injectTarget() is called twice here, so it has to return the same id each time; 0 skips
        // the state holder.
        if (injectTarget() != 0) {
            View target = root.findViewById(injectTarget());
            stateLayout = StateLayout.wrap(target, this::doRetry);
            // A target that is the root has no parent yet, so wrap only copies its layout params.
            // In that case the StateLayout itself must become the returned view; otherwise wrap
            // swaps it in place inside the tree.
            if (target == root) {
                root = stateLayout;
            }
        }
        // initView and initData see the final tree, including any StateLayout.
        initView();
        initData(savedInstanceState);
        // EventBus throws when the same subscriber is registered twice, and also when the class
        // has no @Subscribe method. The isRegistered check and hasSubscriber() keep both cases
        // out.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    private boolean hasSubscriber() {
        // getMethods() lists only public methods, inherited ones included, so only public
        // @Subscribe methods make the fragment count as a subscriber.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected abstract int getLayoutResource();

    /**
     * The id of the view the loading/retry state is shown around (0: none).
     */
    protected int injectTarget() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void doRetry() {
    }

    public P getPresenter() {
        return null;
    }

    /**
     * 页面切换到前台时调用
     */
    protected void showFragment() {
        // Re-reads the user id so a login or logout done elsewhere is seen when the fragment is
        // shown again.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching with hide/show does not call onResume, so this is where the user id is
        // refreshed in that case.
        if (!hidden) {
            showFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
    }

    public void unRegisterSomething() {
    }

    @Override
    public void showDataSuccess(T data) {
    }

    @Override
    public void showDataError(String msg) {
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs first, then the EventBus unregistration so no event reaches a
        // fragment whose views are gone, then the bindings are dropped.
        unRegisterSomething();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public void showLoadingView() {
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }

    @Override
    public void showContentView() {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    @Override
    public void showErrorView() {
        if (stateLayout != null) {
            stateLayout.showError();
        }
    }

    public void showShortToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // getActivity() is null once the fragment is detached, so this must be called while it is
        // attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 状态栏高度(px)
     */
    public float getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension; when the platform does not define
        // it, the result is 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
