package com.tortelin.bodong.entity.news;

import java.util.List;

/**
 * One page of news/get_video_list.
 */
public class VideoEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * id travels to the detail screen as a String extra; photo is the cover image URL.
     */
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
