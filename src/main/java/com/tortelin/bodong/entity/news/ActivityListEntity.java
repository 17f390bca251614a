package com.tortelin.bodong.entity.news;

import java.util.List;

/**
 * One page of news/get_list_news.
 */
public class ActivityListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Field names are the reply's keys. content is cut to word_count characters by the server,
     * photo may be null for a news without image, timeline is a Unix time in seconds.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String content;
        private String photo;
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

        public String getPhoto() {
            return photo;
        }

        public String getTimeline() {
            return timeline;
        }
    }
}
