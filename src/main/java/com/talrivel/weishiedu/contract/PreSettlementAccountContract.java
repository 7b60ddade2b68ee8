/*
 * View for the check run before the settlement center opens; it receives the agent account status.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.CheckAgentAccountEntity;

/**
 * 结算中心前的检测
 */
public interface PreSettlementAccountContract {
    interface View extends BaseView<CheckAgentAccountEntity> {
    }
}
