/*
 * Business-registration form. putParams copies all seven fields into the inherited params map
 * under keys equal to the field names. Both password confirmations and the license value are sent
 * as entered, with no checks here.
 */
package com.tortelin.bodong.api.request;

public class BusinessRegRequest extends MapParamRequest {

    public String phone;

    public String code;

    public String pwd;

    public String re_pwd;

    public String pay_pwd;

    public String re_pay_pwd;

    public String business_license;

    @Override
    protected void putParams() {
        params.put("phone", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("re_pwd", re_pwd);
        params.put("pay_pwd", pay_pwd);
        params.put("re_pay_pwd", re_pay_pwd);
        params.put("business_license", business_license);
    }
}
