/*
 * Address form for creating an entry. putParams copies each field into the inherited params map,
 * using the field name as the key for every field except def.
 */
package com.tortelin.bodong.api.request;

public class CreateAddressRequest extends MapParamRequest {
    public String token;

    public String uname;

    public String phone;

    public String post_code;

    public String province;

    public String city;

    public String area;

    public String info;

    public int def;


    @Override
    protected void putParams() {
        params.put("token", token);
        params.put("uname", uname);
        params.put("phone", phone);
        params.put("post_code", post_code);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("info", info);
        // def is sent under "default", a Java reserved word that cannot be a field name. As an int
        // it is sent as 0 when never set.
        params.put("default", def);
    }
}
