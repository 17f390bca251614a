/*
 * The presenter is called with a page, a page size and whether to show a loading dialog. The model
 * call also takes a token, which the presenter's call does not, and the view receives only the
 * page's rows.
 */
package com.tortelin.bodong.ui.me.help.contract;

import com.tortelin.bodong.base.BaseModel;
import com.tortelin.bodong.base.BasePresenter;
import com.tortelin.bodong.base.BaseView;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.HelpCenterEntity;

import java.util.List;

import rx.Observable;

/**
 * Connects the view, model and presenter of the help center list.
 */
public interface HelpCenterContract {
    interface View extends BaseView {
        void getHelpList(List<HelpCenterEntity.ListBean> list);
    }

    interface Model extends BaseModel {
        Observable<BaseEntity<HelpCenterEntity>> getHelpList(String token, int page, int limit);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getHelpList(int page, int limit, boolean isShowDialog);
    }
}
