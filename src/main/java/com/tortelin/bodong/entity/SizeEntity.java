package com.tortelin.bodong.entity;

import java.util.List;

/**
 * simulation/get_wheel_by_size reply: the wheels of one rim size for the fitting preview, with the
 * same keys as the wheels of simulation/index.
 */
public class SizeEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String photo2;
        private String photo;
        private String wheel_size;

        public String getId() {
            return id;
        }

        public String getPhoto2() {
            return photo2;
        }

        public String getPhoto() {
            return photo;
        }

        public String getWheel_size() {
            return wheel_size;
        }
    }
}
