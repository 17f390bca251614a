/*
 * Serializable data holder for one banner entry, with eight private fields, plain getters and
 * setters, and a toString that prints every field. Because it implements Serializable it can be
 * put in an Intent or Bundle extra. That works only if LinkParam is serializable too; otherwise
 * Java serialization throws NotSerializableException at runtime.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    private String id;
    private String title;

    private String phone;
    private String category_id;
    private String link_action;
    /**
     * The only field that is not a String; toString prints it through its own toString and without
     * quotes.
     */
    private LinkParam link_param;
    private String timeline;
    private String photoVal;

    /**
     * Fields print in declaration order and string values are wrapped in single quotes, so a null
     * title shows as title='null'.
     */
    @Override
    public String toString() {
        return "BannerInfo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", phone='" + phone + '\'' +
                ", category_id='" + category_id + '\'' +
                ", link_action='" + link_action + '\'' +
                ", link_param=" + link_param +
                ", timeline='" + timeline + '\'' +
                ", photoVal='" + photoVal + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getLink_action() {
        return link_action;
    }

    public void setLink_action(String link_action) {
        this.link_action = link_action;
    }

    public LinkParam getLink_param() {
        return link_param;
    }

    public void setLink_param(LinkParam link_param) {
        this.link_param = link_param;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public String getPhotoVal() {
        return photoVal;
    }

    public void setPhotoVal(String photoVal) {
        this.photoVal = photoVal;
    }
}
