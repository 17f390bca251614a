package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of cash/get_balance (balance: what can be withdrawn) and of cash/cash_list (list: the
 * withdrawals, timeline in Unix seconds, status "0" pending, "1" failed, "2" paid).
 */
public class WithdrawEntity {

    private String balance;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String money;
        private String timeline;
        private String status;

        public String getMoney() {
            return money;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getStatus() {
            return status;
        }
    }
}
