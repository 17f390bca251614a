/*
 * Keeps the goods list of one reply as plain text fields read through getters, with no setters, so
 * a row only changes when a new reply is read; nothing here parses or checks a value.
 */
package com.tortelin.bodong.entity.hubConfiguation;

import java.util.List;

/**
 * product/get_wheel and product/buy_tires_get_tires reply: the goods of one size and wheel
 * position. ptype is "1" for a wheel and "2" for a tyre.
 */
public class HubWheelEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String wheel_size;
        private String ptype;
        private String photo;
        private String price;
        private String material_code;
        /**
         * Stock and sales counts arrive as text, not numbers; code that compares or adds them has
         * to parse them first, and a value that is not digits fails there.
         */
        private String stock;
        private String sales;

        public String getId() {
            return id;
        }

        public String getWheel_size() {
            return wheel_size;
        }

        public String getPtype() {
            return ptype;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getMaterial_code() {
            return material_code;
        }

        public String getStock() {
            return stock;
        }

        public String getSales() {
            return sales;
        }
    }
}
