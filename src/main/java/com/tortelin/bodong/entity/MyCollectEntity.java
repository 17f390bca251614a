package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of car/collection_list and car/history_list (list: the collected or viewed cars, id being
 * the record's own id and car_id the car's) and of car/create_collection (collection_id: the new
 * record's id).
 */
public class MyCollectEntity {

    private String collection_id;
    private List<ListBean> list;

    public String getCollection_id() {
        return collection_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String car_id;
        private String title;
        private String photo;

        public String getId() {
            return id;
        }

        public String getCar_id() {
            return car_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
