/*
 * Declares the MVP contract for the hub configuration screen: car details, adding and removing a
 * favourite, the hub list, the simulation details and the advert banners. The presenter takes only
 * ids, adds the token and calls the model method of the same name. getAdvertList is the one pair
 * with different names, because its result goes to View.advertList.
 */
package com.tortelin.bodong.ui.hubconfiguration.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.ui.hubconfiguration.BannerInfo;

import java.util.List;

import rx.Observable;

public interface HubConfigurationContract {
    /**
     * carInfo, carCollect and delCollect have the same signatures as
     * CarConfigurationContract.Model, and simulationIndex matches ImitateDetailsContract.Model.
     * getAdvertList is the only call that takes no id.
     */
    interface Model extends BaseModel {
//        获取车型信息详情
        Observable<BaseEntity<CarInfoEntity>> carInfo(String token, String carId);

//        添加收藏
        Observable<BaseEntity<MyCollectEntity>> carCollect(String token, String carId);

//        删除收藏
        Observable<BaseEntity>delCollect(String token, String collectionId);

//        获取轮辋装潢列表
        Observable<BaseEntity<HubIndexEntity>>hubIndex(String token, String carId);

//        轮辋模拟装潢详情
        Observable<BaseEntity<ImitateDetailsEntity>>simulationIndex(String token, String carId);

//        获取轮辋广告图
        Observable<BaseEntity<List<BannerInfo>>>getAdvertList(String token);
    }

    /**
     * carCollect receives a String while the model yields MyCollectEntity, and delCollect receives
     * nothing, so the view gets no data back after a removal.
     */
    interface View extends BaseView {
//        获取车型信息详情
        void carInfo(CarInfoEntity carInfo);

//        添加收藏
        void carCollect(String result);

//        删除收藏
        void delCollect();

//        获取轮辋装潢列表
        void hubIndex(HubIndexEntity hubIndex);

//        轮辋模拟装潢详情
        void simulationIndex(ImitateDetailsEntity imitateDetailsEntity);

//        获取轮辋广告图
        void advertList(List<BannerInfo> bannerInfoList);
    }

    /**
     * No token is passed in here, so the presenter must supply it for the model calls.
     */
    abstract static class Presenter extends BasePresenter<Model, View> {
//        获取车型信息详情
        public abstract void carInfo(String carId);

//        添加收藏
        public abstract void carCollect(String carId);

//        删除收藏
        public abstract void delCollect(String collectionId);

//        获取轮辋装潢列表
        public abstract void hubIndex(String carId);

//        轮辋模拟装潢详情
        public abstract void simulationIndex(String carId);

//        获取轮辋广告图
        public abstract void getAdvertList();
    }
}
