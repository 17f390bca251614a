package com.tortelin.bodong.entity.home;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * car/get_brand: the home page's news banner, every car brand, and the user's default car (null
 * when the user has none or is not logged in).
 */
public class CarBrandEntity {

    private List<NewsListBean> news_list;
    private List<BrandListBean> brand_list;
    private MyCarBean my_car;

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public List<BrandListBean> getBrand_list() {
        return brand_list;
    }

    public MyCarBean getMy_car() {
        return my_car;
    }

    /**
     * A news article shown in the banner; id names its H5 page.
     */
    public static class NewsListBean {

        private String id;
        private String photo;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * A brand, filed by the index bar under the first letter of its title.
     */
    public static class BrandListBean extends BaseIndexPinyinBean {

        private String id;
        private String title;
        private String photo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        @Override
        public String getTarget() {
            return title;
        }
    }

    /**
     * car_id is the car model, as CarConfigurationActivity takes it.
     */
    public static class MyCarBean {

        private String title;
        private String photo;
        private String car_id;

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCar_id() {
            return car_id;
        }
    }
}
