/*
 * Carries a payment reply from the server to the finish screen. Gson fills the fields, and the
 * Parcelable code lets the whole tree of address, orders and goods be written to a Parcel and
 * rebuilt from it. Each class writes its fields in one order, and its Parcel constructor reads
 * them back in that same order, so the two must change together. Nested lists go out through
 * writeTypedList and come back through createTypedArrayList with the element class's CREATOR.
 */
package com.tortelin.bodong.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of order/choose_pay_type for the balance (pay_type 1) and Alipay (2): sign is the signed
 * Alipay order string (empty for the balance), address where the orders go and order_list the
 * orders paid. Parcelable because it is handed to PayFinishActivity as "data".
 */
public class PayEntity implements Parcelable {

    private String sign;
    private AddressBean address;
    private List<OrderListBean> order_list;

    /**
     * A no-argument constructor for Gson and for code that fills the entity through its setters;
     * the Parcel constructor serves CREATOR.
     */
    public PayEntity() {
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * The delivery address has no setters and no public constructor, so instances come from Gson
     * or from its CREATOR.
     */
    public static class AddressBean implements Parcelable {

        private String uname;
        private String phone;
        private String addr_info;

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr_info() {
            return addr_info;
        }

        /**
         * Returns 0 because none of these objects holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written as uname, phone, addr_info; the Parcel constructor must read
            // them in this order, or the strings land in the wrong fields.
            dest.writeString(this.uname);
            dest.writeString(this.phone);
            dest.writeString(this.addr_info);
        }

        protected AddressBean(Parcel in) {
            this.uname = in.readString();
            this.phone = in.readString();
            this.addr_info = in.readString();
        }

        /**
         * Parcelable requires this static field; readParcelable in PayEntity finds it through
         * AddressBean's class loader.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel source) {
                return new AddressBean(source);
            }

            @Override
            public AddressBean[] newArray(int size) {
                return new AddressBean[size];
            }
        };
    }

    /**
     * One paid order: should_pay its amount, order_info_num the count of its goods, info the goods.
     */
    public static class OrderListBean implements Parcelable {

        /**
         * All amounts and counts stay Strings exactly as the server sends them; nothing here
         * parses or checks them.
         */
        private String title;
        private String car_brand_photo;
        private String should_pay;
        private String order_info_num;
        private List<InfoBean> info;

        public String getTitle() {
            return title;
        }

        public String getCar_brand_photo() {
            return car_brand_photo;
        }

        public String getShould_pay() {
            return should_pay;
        }

        public String getOrder_info_num() {
            return order_info_num;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.car_brand_photo);
            dest.writeString(this.should_pay);
            dest.writeString(this.order_info_num);
            // writeTypedList writes the list's size first, and createTypedArrayList reads it back;
            // a null info is written as size -1 and comes back null.
            dest.writeTypedList(this.info);
        }

        protected OrderListBean(Parcel in) {
            this.title = in.readString();
            this.car_brand_photo = in.readString();
            this.should_pay = in.readString();
            this.order_info_num = in.readString();
            this.info = in.createTypedArrayList(InfoBean.CREATOR);
        }

        /**
         * PayEntity's createTypedArrayList calls this to rebuild each order, and each order in
         * turn rebuilds its goods through InfoBean.CREATOR.
         */
        public static final Creator<OrderListBean> CREATOR = new Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel source) {
                return new OrderListBean(source);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };

        /**
         * One good of the order; ptype "1" is a hub, "2" a tyre.
         */
        public static class InfoBean implements Parcelable {

            private String ptype;
            private String photo;
            private String material_code;
            private String num;
            private String price;

            public String getPtype() {
                return ptype;
            }

            public String getPhoto() {
                return photo;
            }

            public String getMaterial_code() {
                return material_code;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five strings, written in the order the Parcel constructor reads them.
                dest.writeString(this.ptype);
                dest.writeString(this.photo);
                dest.writeString(this.material_code);
                dest.writeString(this.num);
                dest.writeString(this.price);
            }

            protected InfoBean(Parcel in) {
                this.ptype = in.readString();
                this.photo = in.readString();
                this.material_code = in.readString();
                this.num = in.readString();
                this.price = in.readString();
            }

            /**
             * createTypedArrayList calls createFromParcel once for each element of an order's info
             * list.
             */
            public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                @Override
                public InfoBean createFromParcel(Parcel source) {
                    return new InfoBean(source);
                }

                @Override
                public InfoBean[] newArray(int size) {
                    return new InfoBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        // writeParcelable also stores the class name, so readParcelable needs a class loader that
        // can find AddressBean; a null address comes back null.
        dest.writeParcelable(this.address, flags);
        dest.writeTypedList(this.order_list);
    }

    protected PayEntity(Parcel in) {
        // Reads in the same order as writeToParcel: sign, then address, then the order list.
        this.sign = in.readString();
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
        this.order_list = in.createTypedArrayList(OrderListBean.CREATOR);
    }

    public static final Creator<PayEntity> CREATOR = new Creator<PayEntity>() {
        @Override
        public PayEntity createFromParcel(Parcel source) {
            return new PayEntity(source);
        }

        @Override
        public PayEntity[] newArray(int size) {
            return new PayEntity[size];
        }
    };
}
