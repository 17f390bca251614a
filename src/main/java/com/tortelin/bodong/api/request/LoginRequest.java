/*
 * Login form. putParams copies phone and pwd into the inherited params map under the same key
 * names.
 */
package com.tortelin.bodong.api.request;

public class LoginRequest extends MapParamRequest {
    public String phone;

    public String pwd;

    @Override
    protected void putParams() {
        params.put("phone", phone);
        params.put("pwd", pwd);
    }
}
