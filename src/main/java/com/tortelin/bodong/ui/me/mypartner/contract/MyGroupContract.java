/*
 * Uses the same three-role layout for a paged team list. The model needs a session id but the
 * presenter's myTeam does not take one, so the presenter must supply it itself. Callers pass only
 * paging and the loading flag, and the view receives MyTeamEntity list items rather than the
 * BaseEntity wrapper.
 */
package com.tortelin.bodong.ui.me.mypartner.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.myparterner.MyTeamEntity;

import java.util.List;

import rx.Observable;

public interface MyGroupContract {

    interface View extends BaseView {
        void myTeam(List<MyTeamEntity.ListBean> dataList);
    }

    interface Model extends BaseModel {
        Observable<BaseEntity<MyTeamEntity>> myTeam(String sessionId, int pageNo, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The flag goes to BaseSubscriber unchanged.
         */
        public abstract void myTeam(int pageNo, int pageSize, boolean isShowLoading);
    }
}
