/*
 * Video list paging. putParams sends only limit and page, with no word_count, unlike the news and
 * brand list requests.
 */
package com.tortelin.bodong.api.request;

public class GetVideoListRequest extends MapParamRequest {
    public int limit;

    public int page;

    @Override
    protected void putParams() {
        params.put("limit", limit);
        params.put("page", page);
    }
}
