package com.tortelin.bodong.entity.myorder;

import java.util.List;

/**
 * One page of order/get_order_list. status is "0" closed, "1" awaiting payment, "2" awaiting
 * shipment, "3" awaiting receipt, "4" done, "5" refunded; refund is 0 none, 1 in progress, 2
 * refunded, 3 refused.
 */
public class OrderListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Field names are the reply's keys. timeline is a Unix time in seconds, money a decimal text
     * such as "128.00".
     */
    public static class ListBean {
        private String id;
        private String status;
        private int refund;
        private String money;
        private String timeline;
        private String title;
        private String intro;
        private String order_info_num;
        private String photo;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The list changes a row in place after an action instead of loading it again.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public int getRefund() {
            return refund;
        }

        public String getMoney() {
            return money;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getOrder_info_num() {
            return order_info_num;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
