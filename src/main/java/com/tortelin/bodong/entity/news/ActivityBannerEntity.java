package com.tortelin.bodong.entity.news;

import java.util.List;

/**
 * The flagged news of news/get_flag_news, shown as the pages of the activity banner.
 */
public class ActivityBannerEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * photo is the banner image URL; id names the news whose h5 page a tap opens.
     */
    public static class ListBean {
        private String id;
        private String photo;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
