package com.tortelin.bodong.api.request;

import java.util.HashMap;
import java.util.Map;

/**
 * A request whose fields go to an @FieldMap: each subclass puts its own fields.
 */
public abstract class MapParamRequest {
    protected Map<String, Object> params = new HashMap<>();

    protected abstract void putParams();

    public Map<String, Object> params() {
        putParams();
        return params;
    }
}
