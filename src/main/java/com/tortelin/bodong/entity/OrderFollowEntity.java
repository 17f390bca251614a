package com.tortelin.bodong.entity;

import java.util.List;

/**
 * order/get_order_logistics: the tracking records of one order, newest first.
 */
public class OrderFollowEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * context is the record's text and ftime its time as the carrier wrote it.
     */
    public static class ListBean {
        private String context;
        private String ftime;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
