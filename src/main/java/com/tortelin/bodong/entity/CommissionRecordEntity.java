package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of team/commission_list: one row per commission, money as a String, order_time in Unix
 * seconds.
 */
public class CommissionRecordEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String money;
        private String order_no;
        private String order_time;

        public String getMoney() {
            return money;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_time() {
            return order_time;
        }
    }
}
