package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of coupon/get_coupon_list (the coupons on offer; is_get 1 once this user has claimed one,
 * num the copies left) and of coupon/my_coupon_list (the user's coupons; status 1 once used or
 * expired). Amounts are Strings with a decimal point, etime is Unix seconds.
 */
public class CouponSquareEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String reduce_money;
        private String full_money;
        private String num;
        private String etime;
        private int is_get;
        private int status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getReduce_money() {
            return reduce_money;
        }

        public String getFull_money() {
            return full_money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getEtime() {
            return etime;
        }

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public int getStatus() {
            return status;
        }
    }
}
