package com.tortelin.bodong.entity.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's cars (car/my_car_list). car/del_my_car answers with the same shape:
 * default_id is then the car_id of the user's default car after the delete, 0 when there is none.
 */
public class MyCarEntity {

    private List<ListBean> list;
    private int default_id;

    public List<ListBean> getList() {
        return list;
    }

    public int getDefault_id() {
        return default_id;
    }

    /**
     * id is the user's own car record; car_id is its car model. "default" is "1" for the car shown
     * on the home page, else "0"; it is a Java keyword, hence the field name. A row also travels
     * on EventBus as the "loveCar" event's data.
     */
    public static class ListBean {

        private String id;
        private String car_id;
        @SerializedName("default")
        private String defaultX;
        private String title;
        private String photo;
        private String brand_photo;

        public String getId() {
            return id;
        }

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getBrand_photo() {
            return brand_photo;
        }
    }
}
