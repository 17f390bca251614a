/*
 * Parsed rows of the address list, each of which can also be flattened into a Parcel and rebuilt.
 * writeToParcel and the Parcel constructor must move the same five strings in the same order,
 * since a Parcel carries no field names.
 */
package com.tortelin.bodong.entity.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the user's shipping addresses.
 */
public class AddressListEntity {

    /**
     * Filled by Gson from the reply's list key; it stays null if that key is absent.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Parcelable because a picked address goes back to the order screen in an Intent.
     * addr_info is province, city, area and detail joined by commas.
     */
    public static class ListBean implements Parcelable {
        private String id;
        private String uname;
        private String phone;
        private String addr_info;
        /**
         * "1" for the default address, "0" otherwise. The JSON key is "default", a Java keyword.
         */
        @SerializedName("default")
        private String defaultX;

        public String getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        /**
         * The setters change a row in place, and a changed row parcels with its new values.
         */
        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddr_info() {
            return addr_info;
        }

        public void setAddr_info(String addr_info) {
            this.addr_info = addr_info;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }

        /**
         * Reads id, uname, phone, addr_info and defaultX in the order writeToParcel wrote them.
         * Every field is a String, so swapping two reads would not fail; it would silently put,
         * say, the phone into uname.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            uname = in.readString();
            phone = in.readString();
            addr_info = in.readString();
            defaultX = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(uname);
            dest.writeString(phone);
            dest.writeString(addr_info);
            dest.writeString(defaultX);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this by the exact name CREATOR when it rebuilds a ListBean from an Intent
         * extra, so it must stay public static final.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
