package com.tortelin.bodong.entity.hubConfiguation;

/**
 * One chip of the USDM type row under a fitment table; select marks the chip whose table is shown.
 */
public class USDMEntity {
    private String usdm;
    private boolean select;

    public USDMEntity(String usdm, boolean select) {
        this.usdm = usdm;
        this.select = select;
    }

    public String getUsdm() {
        return usdm;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
