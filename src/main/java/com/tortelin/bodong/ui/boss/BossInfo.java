/*
 * Serializable value holder for one record. It holds an id, audit and audit_remark, company_name,
 * company_address_area, company_charge_name and company_address, and two pairs of photo fields. It
 * can be filled field by field through the no-argument constructor and setters, or mostly at once
 * through the eight-argument constructor.
 */
package com.tortelin.bodong.ui.boss;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape; adding or removing
 * members changes it and stops older serialized data from being read back.
 */
public class BossInfo implements Serializable {

    /**
     * Every field, including id and audit, is a String, so any comparison on them is by text.
     */
    private String id;
    private String audit;
    private String company_name;
    private String company_address_area;
    private String company_charge_name;
    private String company_address;
    /**
     * The _val pair and the photo_license/photo_store pair are separate fields; only the _val pair
     * is set by the eight-argument constructor.
     */
    private String photo_license_val;
    private String photo_store_val;
    private String photo_license;
    private String photo_store;

    public String getPhoto_license() {
        return photo_license;
    }

    public void setPhoto_license(String photo_license) {
        this.photo_license = photo_license;
    }

    public String getPhoto_store() {
        return photo_store;
    }

    public void setPhoto_store(String photo_store) {
        this.photo_store = photo_store;
    }

    /**
     * Leaves every field null until a setter is called.
     */
    public BossInfo() {
    }

    /**
     * Set only through its setter; neither constructor touches it.
     */
    private String audit_remark;

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    /**
     * Sets eight fields in the given order; photo_license, photo_store and audit_remark stay null.
     */
    public BossInfo(String id, String audit, String company_name, String company_address_area, String company_charge_name, String company_address, String photo_license_val, String photo_store_val) {
        this.id = id;
        this.audit = audit;
        this.company_name = company_name;
        this.company_address_area = company_address_area;
        this.company_charge_name = company_charge_name;
        this.company_address = company_address;
        this.photo_license_val = photo_license_val;
        this.photo_store_val = photo_store_val;
    }

    /**
     * Prints only the eight fields the full constructor takes; audit_remark, photo_license and
     * photo_store do not appear.
     */
    @Override
    public String toString() {
        return "BossInfo{" +
                "id='" + id + '\'' +
                ", audit='" + audit + '\'' +
                ", company_name='" + company_name + '\'' +
                ", company_address_area='" + company_address_area + '\'' +
                ", company_charge_name='" + company_charge_name + '\'' +
                ", company_address='" + company_address + '\'' +
                ", photo_license_val='" + photo_license_val + '\'' +
                ", photo_store_val='" + photo_store_val + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_address_area() {
        return company_address_area;
    }

    public void setCompany_address_area(String company_address_area) {
        this.company_address_area = company_address_area;
    }

    public String getCompany_charge_name() {
        return company_charge_name;
    }

    public void setCompany_charge_name(String company_charge_name) {
        this.company_charge_name = company_charge_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public String getPhoto_license_val() {
        return photo_license_val;
    }

    public void setPhoto_license_val(String photo_license_val) {
        this.photo_license_val = photo_license_val;
    }

    public String getPhoto_store_val() {
        return photo_store_val;
    }

    public void setPhoto_store_val(String photo_store_val) {
        this.photo_store_val = photo_store_val;
    }
}
