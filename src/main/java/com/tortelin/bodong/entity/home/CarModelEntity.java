package com.tortelin.bodong.entity.home;

import java.util.List;

/**
 * The car models of one brand (car/get_car_by_brand), or one page of the models matching a
 * keyword (car/car_search).
 */
public class CarModelEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String photo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
