/*
 * Cart entries parsed from JSON that can also be flattened into a Parcel. ListBean writes its four
 * strings, then its goods as a typed list built through InfosBean.CREATOR, then the check flag,
 * and its Parcel constructor reads them back in that order. InfosBean does the same with its seven
 * strings. The flag is part of the parcel, so a ticked entry stays ticked on the screen that
 * receives it.
 */
package com.tortelin.bodong.entity.buy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's cart (shopcar/shopcar_list). Each entry is one configured set; its goods
 * are in infos. Entries travel to ConfirmOrderActivity and their goods to GoodsListActivity, so
 * both beans are Parcelable.
 */
public class ShopCarListEntity {

    /**
     * Filled by Gson from the reply's list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String id;
        private String title;
        private String total;
        /**
         * Unix time in seconds, as TimeUtil expects it.
         */
        private String timeline;
        /**
         * Typed as ArrayList, which is what createTypedArrayList returns on the read side.
         */
        private ArrayList<InfosBean> infos;
        /**
         * Ticked in the cart list. Kept on the client only; the server never sends it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }

        public String getTimeline() {
            return timeline;
        }

        public ArrayList<InfosBean> getInfos() {
            return infos;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.total);
            dest.writeString(this.timeline);
            // writeTypedList writes a count and then each InfosBean's own writeToParcel output. A
            // null list is written as a count of -1, and createTypedArrayList turns that back into
            // null.
            dest.writeTypedList(this.infos);
            // The flag goes in as a single byte, 1 for true and 0 for false; the read side treats
            // any nonzero byte as true.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the exact order writeToParcel writes: four strings, then the goods list, then
         * the flag. Reading the flag before the list would consume part of the list's count.
         */
        protected ListBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.total = in.readString();
            this.timeline = in.readString();
            // Each good is built by InfosBean.CREATOR, so InfosBean's read and write orders must
            // match as well.
            this.infos = in.createTypedArrayList(InfosBean.CREATOR);
            this.check = in.readByte() != 0;
        }

        /**
         * Used to rebuild a ListBean from an Intent extra; newArray sizes the array that Parcel
         * fills.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * One good of the set: ptype "1" is a hub (wheel), "2" a tyre; pid is the product's id.
         * PayFinishRvAdp fills the setters from a paid order's goods.
         */
        public static class InfosBean implements Parcelable {

            private String pid;
            private String ptype;
            private String photo;
            private String wheel_size;
            private String material_code;
            private String num;
            private String price;

            /**
             * Lets a good be made outside a Parcel and then filled through the setters; the Parcel
             * constructor below is protected.
             */
            public InfosBean() {
            }

            public String getPid() {
                return pid;
            }

            public String getPtype() {
                return ptype;
            }

            public void setPtype(String ptype) {
                this.ptype = ptype;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getWheel_size() {
                return wheel_size;
            }

            public String getMaterial_code() {
                return material_code;
            }

            public void setMaterial_code(String material_code) {
                this.material_code = material_code;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.pid);
                dest.writeString(this.ptype);
                dest.writeString(this.photo);
                dest.writeString(this.wheel_size);
                dest.writeString(this.material_code);
                dest.writeString(this.num);
                dest.writeString(this.price);
            }

            protected InfosBean(Parcel in) {
                this.pid = in.readString();
                this.ptype = in.readString();
                this.photo = in.readString();
                this.wheel_size = in.readString();
                this.material_code = in.readString();
                this.num = in.readString();
                this.price = in.readString();
            }

            public static final Creator<InfosBean> CREATOR = new Creator<InfosBean>() {
                @Override
                public InfosBean createFromParcel(Parcel source) {
                    return new InfosBean(source);
                }

                @Override
                public InfosBean[] newArray(int size) {
                    return new InfosBean[size];
                }
            };
        }
    }
}
