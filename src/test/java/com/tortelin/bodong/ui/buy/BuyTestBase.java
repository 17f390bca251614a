package com.tortelin.bodong.ui.buy;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the cart and pay tests: the cart tab opened from the main screen as a signed-in
 * user taps it, rows of a list, and the state the other areas seed (an address, a coupon).
 */
abstract class BuyTestBase extends AppTestBase {
    static final String USER = "13800000001";
    static final String MERCHANT = "13800000002";

    /** The cart tab of the main screen, tapped as a signed-in user, with its first page loaded. */
    BuyFragment openCart(String phone) {
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_buy).performClick();
        idle();
        BuyFragment cart = (BuyFragment) main.getSupportFragmentManager().findFragmentByTag(BuyFragment.class.getName());
        RecyclerView rv = cart.getView().findViewById(R.id.rv);
        waitFor(() -> cart.mAdp.getItemCount() > 0 || cart.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        return cart;
    }

    /** The view of an adapter position of the list, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The user's default address, as the me area seeds one for each seeded user. */
    Store.Address address(Store.User user) {
        for (Store.Address address : server.store().addresses(user)) {
            if (address.isDefault) {
                return address;
            }
        }
        Store.Address address = new Store.Address();
        address.id = server.store().newId();
        address.userId = user.id;
        address.name = "王先生";
        address.phone = user.phone;
        address.province = "浙江省";
        address.city = "杭州市";
        address.area = "西湖区";
        address.address = "文三路100号";
        address.isDefault = true;
        server.store().addresses.add(address);
        return address;
    }

    /** The order the test made: the user's newest (the orders area seeds older ones). */
    Store.Order newestOrder(Store.User user) {
        List<Store.Order> orders = server.store().orders(user);
        return orders.get(orders.size() - 1);
    }

    /** A coupon the user claimed, as the coupon square hands them out. */
    Store.UserCoupon coupon(Store.User user, double money, double fullMoney) {
        Store.Coupon coupon = new Store.Coupon();
        coupon.id = server.store().newId();
        coupon.name = "满" + (int) fullMoney + "减" + (int) money;
        coupon.money = money;
        coupon.fullMoney = fullMoney;
        coupon.startTime = server.store().now() - 3600;
        coupon.endTime = server.store().now() + 86400;
        Store.UserCoupon mine = new Store.UserCoupon();
        mine.id = server.store().newId();
        mine.userId = user.id;
        mine.coupon = coupon;
        server.store().coupons.add(coupon);
        server.store().userCoupons.add(mine);
        return mine;
    }
}
