package com.tortelin.bodong.entity.hubConfiguation;

import java.util.Objects;

/**
 * One cart line of shopcar/create_shopcar: Gson writes a set of these as the json field, so the
 * field names are the keys the server reads (product id, hub "1" wheel / "2" tyre, quantity, car).
 */
public class CarJsonEntity {
    private String id;
    private String hub;
    private String num;
    private String car_id;

    public CarJsonEntity(String id, String hub, String num, String car_id) {
        this.id = id;
        this.hub = hub;
        this.num = num;
        this.car_id = car_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CarJsonEntity that = (CarJsonEntity) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(hub, that.hub) &&
                Objects.equals(num, that.num) &&
                Objects.equals(car_id, that.car_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, hub, num, car_id);
    }
}
