package com.tortelin.bodong.ui.hubconfiguration;

import java.io.Serializable;

/**
 * Where a banner leads: url is the page that LBJUtil.jumpBanner opens. Serializable along with
 * BannerInfo.
 */
public class LinkParam implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "LinkParam{" +
                "url='" + url + '\'' +
                '}';
    }
}
