/*
 * Tests the fitting preview for car 501. Opened from the wheel screen's button with the car id, it
 * draws the body and a wheel scaled by size. It offers size and colour popups whose lists come
 * from the stub server, and raises or lowers the body with an animation. The second test opens it
 * while synchronized on the server, so the colour popup is opened before the car's data, and
 * checks that the colours still appear afterwards. The third empties the car's colour list in the
 * store and checks that no error toast follows.
 */
package com.tortelin.bodong.ui.hubconfiguration;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fitting preview: the car drawn with a wheel, sizes and colours to choose, raise and lower.
 */
public class ImitateDetailsActivityTest extends AppTestBase {

    @Test
    public void drawsTheCarAndFollowsSizeAndColourChoices() {
        signIn("13800000001");
        CarConfigurationActivity car = CarConfigurationActivityTest.open("501");
        Views.click(car.btnHub);
        HubConfigurationActivity hub = Robolectric.buildActivity(HubConfigurationActivity.class,
                shadowOf(car).getNextStartedActivity()).setup().get();
        Views.click(hub.mIvR1);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals("501", intent.getStringExtra("carid"));
        ImitateDetailsActivity preview = Robolectric.buildActivity(ImitateDetailsActivity.class, intent).setup().get();
        // The size text is set once the data has loaded, so waiting for it puts the checks after
        // the answer.
        waitFor(() -> preview.tvSize.getText().toString().equals("17寸"));

        assertEquals("海湾蓝", preview.tvColor.getText().toString());
        RelativeLayout.LayoutParams body = (RelativeLayout.LayoutParams) preview.ivCarBody.getLayoutParams();
        // Body 280 wide with an 18 bottom margin.
        assertEquals(280, body.width);
        assertEquals(18, body.bottomMargin);
        // max_wheel 56 x proportion 0.85 of 17".
        assertEquals(47, preview.ivFrontWheel.getLayoutParams().width);
        // One wheel is offered for 17".
        assertEquals(1, preview.hubRv.getAdapter().getItemCount());

        Views.click(preview.llSize);
        RecyclerView sizes = Views.popup().getContentView().findViewById(R.id.rv);
        // The size popup lists two sizes.
        waitFor(() -> sizes.getChildCount() == 2);
        // The size row shows its size at once; the wheels of that size come with the server's answer.
        boolean[] answered = {false};
        // A full data change on the wheel adapter marks the server's answer for the new size.
        preview.hubRv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        Views.click(Views.row(sizes, "18寸"));
        // Waiting also for no pending updates and a single child means the row tapped next belongs
        // to the 18-inch answer.
        waitFor(() -> answered[0] && !preview.hubRv.hasPendingAdapterUpdates() && preview.hubRv.getChildCount() == 1
                && "18寸".equals(preview.tvSize.getText().toString()));
        View wheel = preview.hubRv.getChildAt(0);
        Views.click(wheel);
        // The tapped wheel is marked with its shadow, and 50.4 is held as 50.
        assertEquals(View.VISIBLE, preview.hubRv.getChildAt(0).findViewById(R.id.iv_shadow).getVisibility());
        // The tapped wheel's size: max_wheel 56 x proportion 0.9 of 18".
        assertEquals(50, preview.ivFrontWheel.getLayoutParams().width);

        Views.click(preview.llColor);
        RecyclerView colours = Views.popup().getContentView().findViewById(R.id.rv);
        waitFor(() -> colours.getChildCount() == 2);
        // Tapping the second colour's icon sets the colour name.
        Views.click(colours.getChildAt(1).findViewById(R.id.iv_icon));
        assertEquals("银灰", preview.tvColor.getText().toString());

        Views.click(preview.ivUp);
        assertTrue(preview.ivUp.isSelected());
        // Up and down are exclusive: choosing down clears up.
        Views.click(preview.ivDown);
        assertTrue(preview.ivDown.isSelected());
        assertFalse(preview.ivUp.isSelected());
        // One step up and one down: the body ends where it started.
        Animation down = preview.ivCarBody.getAnimation();
        // The body's animation is run by hand: initialised with zero sizes, started at 0 and
        // sampled at 1000 ms, its Y translation must be 0 within 0.01.
        down.initialize(0, 0, 0, 0);
        down.setStartTime(0);
        Transformation end = new Transformation();
        down.getTransformation(1000, end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        assertEquals(0, matrix[Matrix.MTRANS_Y], 0.01);

        // The cart button leads to the build screen.
        Views.click(preview.ivShopCar);
        assertEquals(BuildConfigurationActivity.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theColourListOpenedBeforeTheDataShowsTheColoursLater() {
        signIn("13800000001");
        ImitateDetailsActivity preview;
        // Opened and closed while the server still holds the car's data.
        synchronized (server) {
            preview = Robolectric.buildActivity(ImitateDetailsActivity.class,
                    ImitateDetailsActivity.newIntent(context, "501")).setup().get();
            Views.click(preview.llColor);
            Views.popup().dismiss();
        }
        // Once the lock is released the data arrives, and reopening the popup must list both
        // colours.
        waitFor(() -> preview.tvSize.getText().toString().equals("17寸"));
        Views.click(preview.llColor);
        RecyclerView colours = Views.popup().getContentView().findViewById(R.id.rv);
        waitFor(() -> colours.getChildCount() == 2);
    }

    @Test
    public void aCarWithoutBodyColoursOpensWithoutAnError() {
        signIn("13800000001");
        // An empty colours array for car 501 in the store's hubconfig data.
        server.store().data("hubconfig").getAsJsonObject("cars").getAsJsonObject("501")
                .getAsJsonObject("simulation").add("colors", new JsonArray());
        ImitateDetailsActivity preview = Robolectric.buildActivity(ImitateDetailsActivity.class,
                ImitateDetailsActivity.newIntent(context, "501")).setup().get();
        // Loading still finishes with the size text set.
        waitFor(() -> preview.tvSize.getText().toString().equals("17寸"));
        // No "网络状况不好" for the data that came.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
