package com.tortelin.bodong.entity.hubConfiguation;

import java.util.Objects;

/**
 * A picked wheel or tyre, as the configuration screens keep it in memory and GoodsDBManager keeps
 * it on the device until it goes to the cart. hub is the product type ("1" wheel, "2" tyre),
 * frontWheel the wheel position it was picked for ("0" whole set, "1" front, "2" rear). Two
 * entries are equal when they are the same product at the same position; the quantity and the car
 * that are set on it later do not count.
 */
public class HubRvEntity {
    private String id;
    private String size;
    private String frontWheel;
    private String hub;
    private String photourl;
    private String price;
    private String code;
    private String num;
    private String car_id;

    public HubRvEntity(String id, String size, String frontWheel, String hub, String photourl, String price, String code, String num, String car_id) {
        this.id = id;
        this.size = size;
        this.frontWheel = frontWheel;
        this.hub = hub;
        this.photourl = photourl;
        this.price = price;
        this.code = code;
        this.num = num;
        this.car_id = car_id;
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getFrontWheel() {
        return frontWheel;
    }

    public String getHub() {
        return hub;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HubRvEntity that = (HubRvEntity) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(size, that.size) &&
                Objects.equals(frontWheel, that.frontWheel) &&
                Objects.equals(hub, that.hub) &&
                Objects.equals(photourl, that.photourl) &&
                Objects.equals(price, that.price) &&
                Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, size, frontWheel, hub, photourl, price, code);
    }

    @Override
    public String toString() {
        return "HubRvEntity{" +
                "id='" + id + '\'' +
                ", size='" + size + '\'' +
                ", frontWheel='" + frontWheel + '\'' +
                ", hub='" + hub + '\'' +
                ", photourl='" + photourl + '\'' +
                ", price='" + price + '\'' +
                ", code='" + code + '\'' +
                ", num='" + num + '\'' +
                ", car_id='" + car_id + '\'' +
                '}';
    }
}
