/*
 * Before settlement, checks which payout accounts the current agent has bound. The accounts are
 * WeChat and Alipay, typed 2 and 1. initView reads agentId from preferences, and
 * queryAgentUserAccount is sent for that agent from initData, reloadActivity and onRestart, and
 * from any click made while isClick is false. showDataSuccess records for each type whether it is
 * bound, with its account text and id, and switches the bind and change-binding labels.
 * showDataError clears isClick, so the next click asks again instead of acting. Use buttons open
 * SettlementAccountActivity with the bound account, or open WeChatBindingActivity to bind one
 * first.
 */
package com.talrivel.weishiedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.contract.PreSettlementAccountContract;
import com.talrivel.weishiedu.entity.CheckAgentAccountEntity;
import com.talrivel.weishiedu.presenter.PreSettlementAccountPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;

import java.util.Collection;

/**
 * 结算中心前的检测窗口
 */
public class PreSettlementAccountActivity extends BaseActivity<PreSettlementAccountPresenter, CheckAgentAccountEntity> implements PreSettlementAccountContract.View {
    /**
     * Set in getPresenter; every account query goes through it.
     */
    private PreSettlementAccountPresenter preSettlementAccountPresenter;
    /**
     * accountType is the type (1 or 2) passed to the binding screen and is set just before each
     * bindingWeChatAlipay call.
     */
    private int agentId, accountType;
    /**
     * isBinding is true when the answer carried an account map; the other two flags say per type
     * whether an account was found in it.
     */
    private boolean isBindingWechat, isBindingAliPay, isBinding;
    @BindView(R.id.settlement_binding_wechat)
    TextView settlementBindingWechat;
    @BindView(R.id.settlement_change_binding_wechat)
    TextView settlementChangeBindingWechat;
    @BindView(R.id.settlement_binding_alipay)
    TextView settlementBindingAlipay;
    @BindView(R.id.settlement_change_binding_alipay)
    TextView settlementChangeBindingAlipay;
    private String alipayAccount, weChatAccount;
    /**
     * False until the first successful answer and again after an error; while false, clicks only
     * show a toast and query again.
     */
    private boolean isClick;
    /**
     * These ids are sent as ACCOUNT_ID when settlement starts with that account.
     */
    private int alipayAccountId;
    private int wechatAccountId;


    @Override
    protected View injectTarget() {
        return findViewById(R.id.pre_settlement_stateView);
    }

    @Override
    public PreSettlementAccountPresenter getPresenter() {
        preSettlementAccountPresenter = new PreSettlementAccountPresenter(this);
        return preSettlementAccountPresenter;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    protected void reloadActivity() {
        preSettlementAccountPresenter.queryAgentUserAccount(String.valueOf(agentId));
    }

    @Override
    protected void initView() {
        // Every query sends this id as a string, e.g. 37 becomes "37".
        agentId = PreferencesUtils.getInt(this, Constant.USERIDKEY);
        preSettlementAccountPresenter.attachView(this, this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Queries again whenever the activity returns to the front, e.g. after the binding screen
        // closes, so the labels reflect a new binding.
        preSettlementAccountPresenter.queryAgentUserAccount(String.valueOf(agentId));

    }

    @Override
    protected void initData() {
        preSettlementAccountPresenter.queryAgentUserAccount(String.valueOf(agentId));

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_presettlement_account;
    }

    @Override
    public void showDataSuccess(CheckAgentAccountEntity entity) {
        // Any successful answer enables clicks, even one with no accounts.
        isClick = true;
        // Each answer tells anew which types are bound.
        isBindingWechat = false;
        isBindingAliPay = false;
        // No map means no accounts: both flags stay false, so both use buttons lead to the binding
        // screen.
        if (entity.getEntity() == null) {
            isBinding = false;
            settlementBindingWechat.setVisibility(View.VISIBLE);
            settlementBindingAlipay.setVisibility(View.VISIBLE);
        } else {
            isBinding = true;
            Collection<CheckAgentAccountEntity.EntityBean> values = entity.getEntity().values();
            // Later entries of a type overwrite earlier ones, so the last one wins; types other
            // than 1 and 2 are ignored.
            for (CheckAgentAccountEntity.EntityBean value : values) {
                // 2 = 微信, 1 = 支付宝
                if (value.getAccountType() == 2) {
                    isBindingWechat = true;
                    weChatAccount = value.getAccount();
                    wechatAccountId = value.getId();
                } else if (value.getAccountType() == 1) {
                    isBindingAliPay = true;
                    alipayAccount = value.getAccount();
                    alipayAccountId = value.getId();
                }
            }
            //-----------处理绑定信息
            if (isBinding && isBindingWechat) {
                settlementBindingWechat.setVisibility(View.GONE);
                settlementChangeBindingWechat.setVisibility(View.VISIBLE);
            } else {
                settlementBindingWechat.setVisibility(View.VISIBLE);
                settlementChangeBindingWechat.setVisibility(View.GONE);
            }
            if (isBinding && isBindingAliPay) {
                settlementBindingAlipay.setVisibility(View.GONE);
                settlementChangeBindingAlipay.setVisibility(View.VISIBLE);
            } else {
                settlementBindingAlipay.setVisibility(View.VISIBLE);
                settlementChangeBindingAlipay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDataError(String error) {
        showShortToast(error);
        // Blocks click actions until a later query succeeds.
        isClick = false;
    }

    @Override
    public void applyResult() {

    }


    @OnClick({R.id.settlement_account_back, R.id.use_wechat_btn, R.id.settlement_binding_wechat, R.id.settlement_change_binding_wechat, R.id.use_alipay_btn, R.id.settlement_binding_alipay, R.id.settlement_change_binding_alipay})
    public void onViewClicked(View view) {
        if (isClick) {
            switch (view.getId()) {
                case R.id.settlement_account_back:
                    finish();
                    break;
                case R.id.use_wechat_btn:
                    // Example: with WeChat bound, the tap opens settlement with weChatAccount,
                    // wechatAccountId and type 2; otherwise it opens the binding screen with type
                    // 2.
                    if (isBindingWechat) {
                        startSettlement(weChatAccount, wechatAccountId, 2);
                    } else {
                        accountType = 2;
                        bindingWeChatAlipay();
                    }
                    break;
                case R.id.use_alipay_btn:
                    if (isBindingAliPay) {
                        startSettlement(alipayAccount, alipayAccountId, 1);
                    } else {
                        accountType = 1;
                        bindingWeChatAlipay();
                    }
                    break;
                // Bind and change-binding labels both open the binding screen, whatever the
                // current state.
                case R.id.settlement_binding_wechat:
                case R.id.settlement_change_binding_wechat:
                    accountType = 2;
                    bindingWeChatAlipay();
                    break;
                case R.id.settlement_binding_alipay:
                case R.id.settlement_change_binding_alipay:
                    accountType = 1;
                    bindingWeChatAlipay();
                    break;
            }
        } else {
            // This click does no action of its own; the user must tap again once a query has
            // succeeded.
            showShortToast("重新校验中,请稍后~~~");
            preSettlementAccountPresenter.queryAgentUserAccount(String.valueOf(agentId));
        }
    }

    /**
     * The accountType parameter shadows the field, which is left unchanged here.
     */
    private void startSettlement(String account, int accountId, int accountType) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        bundle.putInt(Constant.ACCOUNT_ID, accountId);
        bundle.putInt(Constant.ACCOUNT_TYPE, accountType);
        bundle.putString(Constant.ACCOUNT_OTHER, account);
        startActivity(SettlementAccountActivity.class, bundle);
    }

    /**
     * Reads the accountType field, so every caller sets it first.
     */
    private void bindingWeChatAlipay() {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.AGENTID, agentId);
        bundle.putInt(Constant.ACCOUNT_TYPE, accountType);
        startActivity(WeChatBindingActivity.class, bundle);
    }

}
