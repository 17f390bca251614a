/*
 * Loads one page of brand stories. getBrandList copies page and limit into a request and
 * subscribes to the model through a BaseSubscriber registered with mRxManage. It then sends the
 * returned list to the view, or the error message to showErrorTip.
 */
package com.tortelin.bodong.ui.news.presenter;

import com.tortelin.bodong.api.BaseSubscriber;
import com.tortelin.bodong.api.request.GetBrandListRequest;
import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.news.BrandStoryEntity;
import com.tortelin.bodong.ui.news.contract.BrandStoryContract;

public class BrandStoryPresenter extends BrandStoryContract.Presenter {

    @Override
    public void getBrandList(int page, int limit, boolean showLoading) {
        GetBrandListRequest brandListRequest = new GetBrandListRequest();
        brandListRequest.limit = limit;
        brandListRequest.page = page;
        // Unlike the activity banner call, no token is set on this request, only the paging
        // values.
        mRxManage.add(mModel.getBrandList(brandListRequest).subscribe(new BaseSubscriber<BaseEntity<BrandStoryEntity>>(mContext,showLoading) {

            @Override
            protected void _onNext(BaseEntity<BrandStoryEntity> entity) {
                BrandStoryEntity brandStoryEntity = entity.getData();
                mView.getBrandList(brandStoryEntity.getList());
            }

            @Override
            protected void _onError(String message, int code) {
                mView.showErrorTip(message);
            }
        }));
    }
}
