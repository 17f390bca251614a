package com.tortelin.bodong.entity.hubConfiguation;

import java.util.List;

/**
 * simulation/index reply: what the fitting preview draws. car_info gives the body's size in
 * pixels (width, height), how far it sits up (down) and where the wheel centres are (after from
 * the left, before from the right) and the largest wheel diameter (max_wheel); proportion_list
 * scales that diameter per rim size; body_list holds the body colours and wheel_list the wheels.
 */
public class ImitateDetailsEntity {

    private List<WheelListBean> wheel_list;
    private List<BodyListBean> body_list;
    private CarInfoBean car_info;
    private List<ProportionListBean> proportion_list;
    private List<String> car_size;

    public List<WheelListBean> getWheel_list() {
        return wheel_list;
    }

    public List<BodyListBean> getBody_list() {
        return body_list;
    }

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public List<ProportionListBean> getProportion_list() {
        return proportion_list;
    }

    public List<String> getCar_size() {
        return car_size;
    }

    /**
     * photo is the wheel's picture in the strip, photo2 the face drawn on the car. selected marks
     * the wheel picked in the strip.
     */
    public static class WheelListBean {
        private String id;
        private String photo2;
        private String photo;
        private String wheel_size;
        private boolean selected;

        public WheelListBean() {
        }

        public WheelListBean(String id, String photo2, String photo, String wheel_size) {
            this.id = id;
            this.photo2 = photo2;
            this.photo = photo;
            this.wheel_size = wheel_size;
        }

        public String getId() {
            return id;
        }

        public String getPhoto2() {
            return photo2;
        }

        public String getPhoto() {
            return photo;
        }

        public String getWheel_size() {
            return wheel_size;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * rgb is the colour as "#RRGGBB", rgb_title its name, photo the body in that colour.
     */
    public static class BodyListBean {
        private String rgb;
        private String rgb_title;
        private String photo;

        public String getRgb() {
            return rgb;
        }

        public String getRgb_title() {
            return rgb_title;
        }

        public String getPhoto() {
            return photo;
        }
    }

    public static class CarInfoBean {
        private int width;
        private int height;
        private String down;
        private String after;
        private String before;
        private String max_wheel;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getDown() {
            return down;
        }

        public String getAfter() {
            return after;
        }

        public String getBefore() {
            return before;
        }

        public String getMax_wheel() {
            return max_wheel;
        }
    }

    public static class ProportionListBean {
        private String size;
        private String proportion;

        public String getSize() {
            return size;
        }

        public String getProportion() {
            return proportion;
        }
    }
}
