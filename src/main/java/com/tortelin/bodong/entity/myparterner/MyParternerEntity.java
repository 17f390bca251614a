package com.tortelin.bodong.entity.myparterner;

/**
 * Reply of team/get_share_url: the partner's invite link.
 */
public class MyParternerEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
