package com.tortelin.bodong.entity.hubConfiguation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * car/car_info reply: the car's title, photo and collect state, its USDM label and its fitment
 * tables. config_list holds one group per USDM type; the configuration screens get it as a
 * Serializable extra.
 */
public class CarInfoEntity {

    private InfoBean info;
    private String usdm;
    private ArrayList<ArrayList<ConfigListBean>> config_list;

    public InfoBean getInfo() {
        return info;
    }

    public String getUsdm() {
        return usdm;
    }

    public ArrayList<ArrayList<ConfigListBean>> getConfig_list() {
        return config_list;
    }

    /**
     * collection_id is "0" while the car is not collected, else the id of the collection record.
     */
    public static class InfoBean {
        private String title;
        private String collection_id;
        private String photo;

        public String getTitle() {
            return title;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * One row of a fitment table. type names the group the row belongs to.
     */
    public static class ConfigListBean implements Serializable {
        private String type;
        private String usdm;
        private String tires;
        private String wheel;
        private String hole_pitch;
        private String bolt_size;
        private String center_size;

        public String getType() {
            return type;
        }

        public String getUsdm() {
            return usdm;
        }

        public String getTires() {
            return tires;
        }

        public String getWheel() {
            return wheel;
        }

        public String getHole_pitch() {
            return hole_pitch;
        }

        public String getBolt_size() {
            return bolt_size;
        }

        public String getCenter_size() {
            return center_size;
        }
    }
}
