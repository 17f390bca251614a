/*
 * Carries the phone number for a registration code. putParams puts it under the key "phone".
 */
package com.tortelin.bodong.api.request;

public class GetRegCodeRequest extends MapParamRequest {
    public String phone;

    @Override
    protected void putParams() {
        params.put("phone", phone);
    }
}
