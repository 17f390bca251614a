package com.tortelin.bodong.entity.home;

import java.util.List;

/**
 * car/get_kw: the hot keywords offered on the search screen.
 */
public class SearchKeyEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
