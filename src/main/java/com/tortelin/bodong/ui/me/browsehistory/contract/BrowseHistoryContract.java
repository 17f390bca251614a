/*
 * Declares the three roles of the browse-history screen. The presenter takes paging and deletion
 * requests. The model returns RxJava Observables for the list and the delete calls, each needing
 * the saved token. The view receives the list items or the id of an entry that was deleted.
 */
package com.tortelin.bodong.ui.me.browsehistory.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.MyCollectEntity;

import java.util.List;

import rx.Observable;

public interface BrowseHistoryContract {
    abstract class Presenter extends BasePresenter<Model,View>{
      public  abstract void  browseList(int page,int limit,boolean loading);
        public  abstract void  del(String promotion_id);
    }
    interface Model extends BaseModel{

        /**
         * The token comes last here, while the service call in the model takes it first.
         */
        Observable<BaseEntity<MyCollectEntity>> browseList(int page, int limit, String token);

        Observable<BaseEntity> del(String token, String promotion_id);
    }
    interface View extends BaseView{
        void browseList(List<MyCollectEntity.ListBean> list);

        /**
         * id is the history entry that the server deleted.
         */
        void del(String id);
    }
}
