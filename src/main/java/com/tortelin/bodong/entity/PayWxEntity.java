package com.tortelin.bodong.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of order/choose_pay_type for WeChat (pay_type 6): sign holds the server-signed fields of
 * the WeChat pay request, address and order_list are as in PayEntity.
 */
public class PayWxEntity {

    private SignBean sign;
    private PayEntity.AddressBean address;
    private List<PayEntity.OrderListBean> order_list;

    public SignBean getSign() {
        return sign;
    }

    public PayEntity.AddressBean getAddress() {
        return address;
    }

    public List<PayEntity.OrderListBean> getOrder_list() {
        return order_list;
    }

    /**
     * The WeChat pay request as the server signed it; "package" is a Java keyword, hence the
     * field name.
     */
    public static class SignBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
