package com.tortelin.bodong.entity.hubConfiguation;

import java.util.List;

/**
 * product/get_tires and product/buy_tires_get_wheels reply: the goods that match the picked wheel
 * or tyre. ptype is "1" for a wheel and "2" for a tyre.
 */
public class HubInnerWheelEntity {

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
        private String title;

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

        public String getTitle() {
            return title;
        }
    }
}
