package com.tortelin.bodong.entity.news;

/**
 * The reply of news/get_video_info: one video under "info".
 */
public class VideoDetailEntity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * videourl is the file the player streams, empty when the video has none. click is the view
     * count as text, shown as is.
     */
    public static class InfoBean {
        private String title;
        private String photo;
        private String content;
        private String videourl;
        private String click;

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getClick() {
            return click;
        }
    }
}
