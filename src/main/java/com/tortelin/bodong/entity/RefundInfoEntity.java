package com.tortelin.bodong.entity;

/**
 * order/refund_info: the refund of one order. status is 1 pending, 2 refunded, 3 refused.
 */
public class RefundInfoEntity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * content is the user's reason and result the shop's answer. timeline (asked) and deal_time
     * (decided) are Unix times in seconds.
     */
    public static class InfoBean {
        private int status;
        private String deal_time;
        private String refund_money;
        private String result;
        private String content;
        private String timeline;

        public int getStatus() {
            return status;
        }

        public String getDeal_time() {
            return deal_time;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getResult() {
            return result;
        }

        public String getContent() {
            return content;
        }

        public String getTimeline() {
            return timeline;
        }
    }
}
