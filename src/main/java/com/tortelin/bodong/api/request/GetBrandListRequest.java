/*
 * Paging parameters for a brand list. putParams sends limit and page as set, both 0 if never
 * assigned.
 */
package com.tortelin.bodong.api.request;

public class GetBrandListRequest extends MapParamRequest {
    public int limit;

    public int page;


    @Override
    protected void putParams() {
        params.put("limit", limit);
        params.put("page", page);
        // word_count is fixed at 200 and has no field, so callers cannot change it.
        params.put("word_count", 200);
    }
}
