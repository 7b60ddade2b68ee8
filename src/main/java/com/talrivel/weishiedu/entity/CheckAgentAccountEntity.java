package com.talrivel.weishiedu.entity;

import java.util.Map;

/**
 * 推广员的结算账户, keyed by account id; entity is null when there is none.
 */
public class CheckAgentAccountEntity extends BaseBean<Map<String, CheckAgentAccountEntity.EntityBean>> {

    public static class EntityBean {
        private int id;
        /** 2 = 微信, 1 = 支付宝 */
        private int accountType;
        private String account;

        public int getId() {
            return id;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getAccount() {
            return account;
        }
    }
}
