package com.tortelin.bodong.event;

/**
 * Event tagged by a type string, normally one of the constants below. Matching on type depends on
 * these exact values, so changing one changes which events match.
 */
public class MessageEvent {
    public static final String LOVECAR = "loveCar";
    public static final String MYPARTNER = "myPartner";
    /**
     * 我的订单
     */
    public static final String ORDERFRAGMENT = "orderFrag";
    public static final String ADDCAR = "addcar";
    public static final String VIS = "vis";
    public static final String CHANGENAME = "changeName";
    public static final String PHOTO = "photo";
    public static final String WXPAY = "wxpay";
    public static final String PAY = "pay";
    public static final String REFUND = "refund";
    public static final String UP_BACK_ACT = "up_back_act";
    public static final String ADDSHOP = "addshop";
    public static final String DELSHOP = "delshop";
    public static final String ORDERSTATUS = "status";
    public static final String ADDINNERSHOP = "addinnershop";
    public static final String DELINNERSHOP = "delinnershop";

    /**
     * id位置
     */
    public static final String ID_POISITION = "id_poisition";
    public static final String GO_ADAPTER = "go_adapter";

    /**
     * id is set only by the three-argument constructors and position only by the one with a
     * position; otherwise they stay null and 0.
     */
    public String id;
    public int position;

    public MessageEvent() {
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Set only by the constructors with data or by setData; otherwise null.
     */
    private Object data;

    public MessageEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * An event with data about one record, which id names.
     */
    public MessageEvent(String type, Object data, String id) {
        this.type = type;
        this.data = data;
        this.id = id;
    }

    public MessageEvent(String type, String id, int position) {
        this.type = type;
        this.id = id;
        this.position = position;
    }

    private String type;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Type-only event: data and id stay null and position stays 0.
     */
    public MessageEvent(String type) {
        this.type = type;

    }

}
