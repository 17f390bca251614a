package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of coupon/get_coupon_banner: the banner pictures of the coupon square.
 */
public class CouponBannerEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
