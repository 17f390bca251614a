/*
 * Address edit form with the same fields and keys as CreateAddressRequest plus id. putParams
 * copies all of them into the inherited params map.
 */
package com.tortelin.bodong.api.request;

public class EditAddressRequest extends MapParamRequest {
    public String token;

    public String uname;

    public String phone;

    public String post_code;

    public String province;

    public String city;

    public String area;

    public String info;

    public int def;

    public String id;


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
        // As in the create request, def goes out under the key "default", a reserved word that
        // cannot be a field name. It is sent as 0 when unset.
        params.put("default", def);
        params.put("id", id);
    }
}
