package com.tortelin.bodong;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.util.SP;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against the stand-in server: one server for the JVM's sandbox, back to its seed data
 * before each test, with the app's Api pointed at it (unless bodong.api.url already names a server).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    protected Context context;

    @Before
    public void setUpServer() throws Exception {
        if (server == null && System.getProperty(Api.BASE_URL_PROPERTY, "").isEmpty()) {
            server = new StubServer(0);
            server.start();
            System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl());
        }
        if (server != null) {
            server.reset();
        }
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The main looper runs what the test left posted (ButterKnife enables clicks again that way),
     * and screens of an ended test stay registered with the default EventBus: a new bus keeps them
     * from getting the next test's events.
     */
    @After
    public void tearDownApp() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs the main looper (and its clock, 10 ms a step) until the condition holds: replies
     * arrive from the io threads. Fails after 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view that asks the server for a code and waits for the code that this tap sent, not
     * one that an earlier tap left stored; returns it.
     */
    protected static String tapForCode(View button, String phone, String purpose) {
        String before = server.store().lastCode(phone, purpose);
        click(button);
        waitFor(() -> {
            String code = server.store().lastCode(phone, purpose);
            return code != null && !code.equals(before);
        });
        return server.store().lastCode(phone, purpose);
    }

    /** Runs what the main looper has posted, as the app would between two taps. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view; the looper then runs, which also lets ButterKnife take the next tap. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Starts the test logged in as a seeded user: a token from the server, and what the login
     * stores in SP.
     */
    protected Store.User signIn(String phone) {
        Store.User user = server.store().userByPhone(phone);
        server.store().newToken(user);
        SP.put(context, "token", user.token);
        SP.put(context, "phone", user.phone);
        SP.put(context, "identity", user.identity);
        SP.put(context, "name", user.name);
        SP.put(context, "photo", user.photo);
        SP.put(context, "isLogin", true);
        return user;
    }
}
