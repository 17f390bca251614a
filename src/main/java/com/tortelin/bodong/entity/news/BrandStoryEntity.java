package com.tortelin.bodong.entity.news;

import java.util.List;

/**
 * One page of news/get_brand2news_list.
 */
public class BrandStoryEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Field names are the reply's keys. brand_photo is the story's image URL, timeline a Unix
     * time in seconds.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String content;
        private String brand_photo;
        private String timeline;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getBrand_photo() {
            return brand_photo;
        }

        public String getTimeline() {
            return timeline;
        }
    }
}
