/*
 * putParams sends only the token field, under the key "token".
 */
package com.tortelin.bodong.api.request;

public class GetFlagNewsRequest extends MapParamRequest {
    public String token;

    @Override
    protected void putParams() {
        params.put("token", token);
    }
}
