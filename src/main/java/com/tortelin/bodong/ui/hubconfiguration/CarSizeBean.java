package com.tortelin.bodong.ui.hubconfiguration;

/**
 * A rim size offered in the fitting preview's size popup; selected marks the one picked there.
 */
public class CarSizeBean {
    private String size;
    private boolean selected;

    public CarSizeBean(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
