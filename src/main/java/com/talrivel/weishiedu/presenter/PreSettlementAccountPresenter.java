/*
 * Asks the server for the accounts of one agent id and passes the parsed CheckAgentAccountEntity
 * straight to the view. Only a success handler is given.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.PreSettlementAccountContract;
import com.talrivel.weishiedu.entity.CheckAgentAccountEntity;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 推广员的结算账户
 */
public class PreSettlementAccountPresenter extends BasePresenter<PreSettlementAccountContract.View> {

    public PreSettlementAccountPresenter(Context context) {
        super(context);
    }

    public void queryAgentUserAccount(String agentId) {
        // The id goes as the form field "agentId", next to the userId that HttpUtil.post adds for
        // a logged-in user.
        request("account/agentAccounts", HttpUtil.params("agentId", agentId), CheckAgentAccountEntity.class, mView::showDataSuccess);
    }
}
