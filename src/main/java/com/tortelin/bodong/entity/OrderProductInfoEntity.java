package com.tortelin.bodong.entity;

import java.util.List;

/**
 * order/order_product_info: the goods of one order, grouped as they are listed.
 */
public class OrderProductInfoEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * ptype "1" is a wheel (hub) and "2" a tyre. wheel_location is "1" front, "2" rear or "0" both,
     * and is set for wheels.
     */
    public static class ListBean {
        private String ptype;
        private String wheel_location;
        private String photo;
        private String material_code;
        private String num;
        private String price;

        public String getPtype() {
            return ptype;
        }

        public String getWheel_location() {
            return wheel_location;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMaterial_code() {
            return material_code;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }
    }
}
