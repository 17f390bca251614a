/*
 * Holds the one order the detail screen shows, read through getters alone; refund is an int while
 * status and exceed_refund are strings, so the codes are tested in different ways depending on the
 * field.
 */
package com.tortelin.bodong.entity.myorder;

/**
 * order/order_info: one order with its receiver, amounts and latest logistics line. Codes are as
 * in OrderListEntity; exceed_refund "1" means the time for asking a refund is over.
 */
public class OrderInfoEntity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Amounts are decimal texts. remain_pay_time is the seconds left to pay (digits only) and
     * timeline a Unix time in seconds.
     */
    public static class InfoBean {
        /**
         * refund is an int, so it is compared with numbers such as 1 or 3, unlike status, which is
         * matched as text such as "1".
         */
        private int refund;
        /**
         * exceed_refund is text; test it with equals("1") rather than ==, since two equal strings
         * need not be the same object.
         */
        private String exceed_refund;
        private String status;
        private String money;
        private String should_pay;
        /**
         * The digits parse directly with Long.parseLong; for example "900" means fifteen minutes
         * are left to pay.
         */
        private String remain_pay_time;
        private String uname;
        private String phone;
        private String addr;
        private String photo;
        private String title;
        private String intro;
        private String order_info_num;
        private String total;
        private String member_reduce;
        private String coupon_reduce;
        private String order_no;
        /**
         * Seconds, not milliseconds: multiply by 1000 before handing it to Date or other
         * millisecond APIs, so "60" becomes 60000.
         */
        private String timeline;
        private String logistics_msg;
        private String logistics_time;

        public int getRefund() {
            return refund;
        }

        public String getExceed_refund() {
            return exceed_refund;
        }

        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getShould_pay() {
            return should_pay;
        }

        public String getRemain_pay_time() {
            return remain_pay_time;
        }

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr() {
            return addr;
        }

        public String getPhoto() {
            return photo;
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

        public String getTotal() {
            return total;
        }

        public String getMember_reduce() {
            return member_reduce;
        }

        public String getCoupon_reduce() {
            return coupon_reduce;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getLogistics_msg() {
            return logistics_msg;
        }

        public String getLogistics_time() {
            return logistics_time;
        }
    }
}
