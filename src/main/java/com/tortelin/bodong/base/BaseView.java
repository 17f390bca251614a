package com.tortelin.bodong.base;

/**
 * What every screen's view offers its presenter.
 */
public interface BaseView {
    void showErrorTip(String msg);
}
