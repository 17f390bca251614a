/*
 * Wraps the single product record shown by the popup under info; every value, price and stock
 * included, is kept as text and read through getters only, so nothing here can change it.
 */
package com.tortelin.bodong.entity.hubConfiguation;

/**
 * product/get_tires_info reply: the details shown in the long-press popup.
 */
public class WheelLongPressEntity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * stock is text; parse it before comparing it with a quantity the user wants.
         */
        private String stock;
        private String photo;
        private String brand;
        private String price;
        private String material_code;
        private String model;

        public String getStock() {
            return stock;
        }

        public String getPhoto() {
            return photo;
        }

        public String getBrand() {
            return brand;
        }

        public String getPrice() {
            return price;
        }

        public String getMaterial_code() {
            return material_code;
        }

        public String getModel() {
            return model;
        }
    }
}
