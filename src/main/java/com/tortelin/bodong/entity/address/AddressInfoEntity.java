package com.tortelin.bodong.entity.address;

import com.google.gson.annotations.SerializedName;

/**
 * One address as the edit screen loads it: the region as codes (sent back when saving) and as
 * names (shown), and the detail line apart from the region.
 */
public class AddressInfoEntity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String uname;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String province_name;
        private String city_name;
        private String area_name;
        /**
         * The detail line (street, number), without the region.
         */
        private String info;
        /**
         * "1" for the default address, "0" otherwise.
         */
        @SerializedName("default")
        private String defaultX;

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getInfo() {
            return info;
        }

        public String getDefaultX() {
            return defaultX;
        }
    }
}
