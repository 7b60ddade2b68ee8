/*
 * Base screen for activities: onCreate runs a fixed order of setup steps and then calls hooks that
 * subclasses override, while the AppManager stack tracks the activity from creation to
 * destruction. showLoadingView, showContentView and showErrorView act only on the StateLayout
 * built around injectTarget(), so they do nothing for screens that return null. Helpers for
 * toasts, starting screens, the status bar and the forced re-login dialog are shared by every
 * subclass.
 */
package com.talrivel.weishiedu.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.LoginActivity;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;

/**
 * 所有Activity的基类: layout, ButterKnife, the presenter (asked for once, kept in mPresenter),
 * the state holder around injectTarget(), then initView() and initData().
 */
public abstract class BaseActivity<P, T> extends AppCompatActivity implements BaseView<T> {
    /**
     * Set once from getPresenter() in onCreate; it stays null when the subclass does not override
     * that method.
     */
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * Null when injectTarget() returns null, which turns the three state calls below into no-ops.
     */
    private StateLayout stateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first, so the AppManager stack holds this screen for its whole life; onDestroy
        // removes it again.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView. The Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mPresenter = getPresenter();
        View target = injectTarget();
        if (target != null) {
            // wrap moves the target into a new StateLayout, but ButterKnife fields still point at
            // the same view objects, so they stay valid. A tap on the retry text calls
            // reloadActivity().
            stateLayout = StateLayout.wrap(target, this::reloadActivity);
        }
        // The hooks run only after the bindings, the presenter and the state holder exist, so
        // subclasses can use all three inside them.
        initToolbar();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    /**
     * The view the loading/retry state is shown around (null: none).
     */
    protected View injectTarget() {
        return null;
    }

    protected void reloadActivity() {
    }

    protected void initData() {
    }

    protected void initToolbar() {
    }

    protected void initView() {
    }

    public P getPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back presses go through onBackPressedEvent so a subclass can intercept them there; by
        // default it does the normal back action.
        onBackPressedEvent();
    }

    public void onBackPressedEvent() {
        super.onBackPressed();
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
    protected void onDestroy() {
        // Subclass cleanup runs first, while bindings and the presenter are still in place, and
        // super.onDestroy comes last.
        unRegisterSomething();
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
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

    /**
     * 登录失效: the stored user is cleared and the dialog leads to the login screen.
     */
    public void showLogoutDialog() {
        // The stored user id is removed before the dialog appears, so it is gone even if the
        // dialog is never answered.
        PreferencesUtils.remove(this, Constant.USERIDKEY);
        // Because the dialog is not cancelable, back or an outside tap cannot dismiss it; the 重新登录
        // button is the only way on.
        new AlertDialog.Builder(this)
                .setMessage(R.string.logout)
                .setCancelable(false)
                .setPositiveButton("重新登录", (d, which) -> startActivity(LoginActivity.class))
                .show();
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Without a bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 状态栏透明, content drawn under it.
     */
    public void setHalfTransparent() {
        // Below Lollipop, both this method and setStatusBarNormal leave the window unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 状态栏恢复为主题颜色, content below it.
     */
    public void setStatusBarNormal() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the layout flags puts the content back below the status bar, which then
            // gets the theme color again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.col_4587F8));
        }
    }
}
