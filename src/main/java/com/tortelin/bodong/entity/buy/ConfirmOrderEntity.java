package com.tortelin.bodong.entity.buy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the server prepares before an order is made from cart entries (order/before_order_data):
 * one group per entry with its settle price, the user's default address (null when there is
 * none), the coupons the user can use on it and the logistics choices.
 */
public class ConfirmOrderEntity {

    private List<ShopcarListBean> shopcar_list;
    private List<LogisticsListBean> logistics_list;
    private List<CouponBean> coupon_list;
    private Address address;

    public List<ShopcarListBean> getShopcar_list() {
        return shopcar_list;
    }

    public List<LogisticsListBean> getLogistics_list() {
        return logistics_list;
    }

    public List<CouponBean> getCoupon_list() {
        return coupon_list;
    }

    public Address getAddress() {
        return address;
    }

    public static class Address {

        private String id;
        private String uname;
        private String phone;
        private String addr_info;

        public String getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr_info() {
            return addr_info;
        }
    }

    /**
     * One cart entry: money is what the user pays for it, total its retail price, num the count of
     * its goods and list their thumbnails.
     */
    public static class ShopcarListBean {

        private String id;
        private String title;
        private String brand_photo;
        private String money;
        private String total;
        private String num;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBrand_photo() {
            return brand_photo;
        }

        public String getMoney() {
            return money;
        }

        public String getTotal() {
            return total;
        }

        public String getNum() {
            return num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String photo;
            private String num;

            public String getPhoto() {
                return photo;
            }

            public String getNum() {
                return num;
            }
        }
    }

    /**
     * A logistics company; checked is the client's choice and is never sent by the server.
     */
    public static class LogisticsListBean {

        private String title;
        private String photo;
        private boolean checked;

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * A coupon of the user: reduce_money off an order of at least full_money, valid until etime
     * (Unix seconds). Both amounts come with decimals ("100.00"). Parcelable because the list goes
     * to UsedCouponActivity.
     */
    public static class CouponBean implements Parcelable {

        private String id;
        private String title;
        private String reduce_money;
        private String full_money;
        private String etime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getReduce_money() {
            return reduce_money;
        }

        public String getFull_money() {
            return full_money;
        }

        public String getEtime() {
            return etime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.reduce_money);
            dest.writeString(this.full_money);
            dest.writeString(this.etime);
        }

        protected CouponBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.reduce_money = in.readString();
            this.full_money = in.readString();
            this.etime = in.readString();
        }

        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel source) {
                return new CouponBean(source);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };
    }
}
