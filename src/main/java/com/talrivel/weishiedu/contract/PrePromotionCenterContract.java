package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.BaseBean;

/**
 * 推广中心(未申请): entity is the number of registered promoters.
 */
public interface PrePromotionCenterContract {
    interface View extends BaseView<BaseBean<Integer>> {
    }
}
