package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of the province, city and area lookups. Each lookup fills only its own list: province_list,
 * city_list or area_list. Codes are Strings because they travel on as Intent extras and form
 * fields.
 */
public class SelectProviceEntity {

    private List<ProvinceListBean> province_list;
    private List<CityListBean> city_list;
    private List<AreaListBean> area_list;

    public List<ProvinceListBean> getProvince_list() {
        return province_list;
    }

    public List<CityListBean> getCity_list() {
        return city_list;
    }

    public List<AreaListBean> getArea_list() {
        return area_list;
    }

    public static class ProvinceListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class CityListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class AreaListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
