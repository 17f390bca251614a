/*
 * The whole reply is Parcelable down to its leaves. HubIndexEntity writes car_info as one
 * Parcelable and size as a typed list; each SizeBean writes its size string and then its positions
 * as a typed list; each MoreBean writes two strings. Rebuilding runs the same chain through the
 * CREATOR fields, and every read must follow its write order exactly, because a Parcel keeps only
 * a flat sequence of values.
 */
package com.tortelin.bodong.entity.hubConfiguation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * product/index and product/buy_tires reply: the car's title and photo and the sizes on sale,
 * each with its wheel positions (more: id "0" whole set, "1" front, "2" rear). Parcelable, as the
 * size pages get it in their arguments.
 */
public class HubIndexEntity implements Parcelable {

    private CarInfoBean car_info;
    private List<SizeBean> size;

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public List<SizeBean> getSize() {
        return size;
    }

    protected HubIndexEntity(Parcel in) {
        // writeParcelable records the class name ahead of the data, and passing CarInfoBean's
        // class loader lets readParcelable find that app class.
        car_info = in.readParcelable(CarInfoBean.class.getClassLoader());
        size = in.createTypedArrayList(SizeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the class name and then calls CarInfoBean.writeToParcel. A null car_info is
        // written as a null marker and read back as null.
        dest.writeParcelable(car_info, flags);
        // Writes a count, then each SizeBean together with its nested MoreBean list.
        dest.writeTypedList(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the name CREATOR when the entity is rebuilt from a Bundle, so it must stay public
     * static final.
     */
    public static final Creator<HubIndexEntity> CREATOR = new Creator<HubIndexEntity>() {
        @Override
        public HubIndexEntity createFromParcel(Parcel in) {
            return new HubIndexEntity(in);
        }

        @Override
        public HubIndexEntity[] newArray(int size) {
            return new HubIndexEntity[size];
        }
    };

    public static class CarInfoBean implements Parcelable {
        private String title;
        private String photo;

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        protected CarInfoBean(Parcel in) {
            // Reads title, then photo, the same order writeToParcel uses.
            title = in.readString();
            photo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(photo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CarInfoBean> CREATOR = new Creator<CarInfoBean>() {
            @Override
            public CarInfoBean createFromParcel(Parcel in) {
                return new CarInfoBean(in);
            }

            @Override
            public CarInfoBean[] newArray(int size) {
                return new CarInfoBean[size];
            }
        };
    }

    /**
     * size is the rim size in inches, the title of its tab and the size field of the list request.
     */
    public static class SizeBean implements Parcelable {
        private String size;
        private List<MoreBean> more;

        public String getSize() {
            return size;
        }

        public List<MoreBean> getMore() {
            return more;
        }

        protected SizeBean(Parcel in) {
            size = in.readString();
            // MoreBean.CREATOR rebuilds each position. For a size with positions "0", "1" and "2",
            // the list comes back with three entries in that same order.
            more = in.createTypedArrayList(MoreBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The size string goes first because SizeBean(Parcel) reads it before the list.
            dest.writeString(size);
            dest.writeTypedList(more);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SizeBean> CREATOR = new Creator<SizeBean>() {
            @Override
            public SizeBean createFromParcel(Parcel in) {
                return new SizeBean(in);
            }

            @Override
            public SizeBean[] newArray(int size) {
                return new SizeBean[size];
            }
        };
    }

    /**
     * A wheel position: id is the wheel_location of the list request, title the tab's text.
     */
    public static class MoreBean implements Parcelable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        protected MoreBean(Parcel in) {
            // Reads id before title, matching writeToParcel. Both are Strings, so a swap would not
            // fail; it would put the tab's text into the request's wheel_location.
            id = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MoreBean> CREATOR = new Creator<MoreBean>() {
            @Override
            public MoreBean createFromParcel(Parcel in) {
                return new MoreBean(in);
            }

            @Override
            public MoreBean[] newArray(int size) {
                return new MoreBean[size];
            }
        };
    }
}
