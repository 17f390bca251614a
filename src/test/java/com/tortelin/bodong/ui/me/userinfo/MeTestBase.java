package com.tortelin.bodong.ui.me.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.api.request.LoginRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the me-area tests share: start a screen, click and type, follow a screen that another one
 * started and hand its result back, read list rows.
 */
public abstract class MeTestBase extends AppTestBase {

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that from started last, with the Intent from built. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Hands the finished screen's result to the one that started it for a result. */
    protected static void answer(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row at the list position, with every row laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether login/index takes the phone and password, through the app's own service. */
    protected static boolean logsIn(String phone, String pwd) {
        LoginRequest request = new LoginRequest();
        request.phone = phone;
        request.pwd = pwd;
        try {
            Api.getInstance().getService().login(request.params()).toBlocking().first();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
