package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of uinfo/help_center: help articles, each with the link of its page.
 */
public class HelpCenterEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }
    }
}
