/*
 * Shows the promotion center screen for a user who has not yet applied, with a register count and
 * a register button. initData attaches this activity to the presenter and calls openExtension, and
 * reloadActivity repeats that request. The answer arrives in showDataSuccess and is written into
 * regesitCount, while an error becomes a short toast. The presenter field is set only in
 * getPresenter, so initData, reloadActivity and the click handler all need that call to have run
 * first. The register button calls openAgentUser, and applyResult closes the screen.
 */
package com.talrivel.weishiedu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.contract.PrePromotionCenterContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.presenter.PrePromotionCenterPresenter;

/**
 * 推广中心，未申请之前的
 */
public class PrePromotionCenterActivity extends BaseActivity<PrePromotionCenterPresenter, BaseBean<Integer>> implements PrePromotionCenterContract.View {

    @BindView(R.id.regesit_count)
    TextView regesitCount;
    /**
     * Null until getPresenter runs; every request below goes through it.
     */
    private PrePromotionCenterPresenter prePromotionCenterPresenter;

    @Override
    protected View injectTarget() {
        // findViewById returns null if the layout has no stateView id.
        return findViewById(R.id.stateView);
    }

    @Override
    public PrePromotionCenterPresenter getPresenter() {
        prePromotionCenterPresenter = new PrePromotionCenterPresenter(this);
        return prePromotionCenterPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {
        // Sends the same count request as initData when the screen is reloaded.
        prePromotionCenterPresenter.openExtension();
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData() {
        // Attaches this activity as the view before the first request is sent.
        prePromotionCenterPresenter.attachView(this, this);
        prePromotionCenterPresenter.openExtension();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_promotion_center;
    }

    @Override
    public void showDataSuccess(BaseBean<Integer> entity) {
        // The Integer entity is shown as decimal text, e.g. 12 becomes "12".
        regesitCount.setText(String.valueOf(entity.getEntity()));
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
    }

    @Override
    public void applyResult() {
        // Closes this screen when the presenter reports its apply result.
        finish();
    }

    @OnClick({R.id.my_coupon_back, R.id.regesit_imeadtly})
    public void onViewClicked(View view) {
        // Only the two ids bound in the annotation reach this switch; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.regesit_imeadtly:
                // The register button does not change the screen itself; the presenter handles the
                // request.
                prePromotionCenterPresenter.openAgentUser();
                break;
        }
    }
}
