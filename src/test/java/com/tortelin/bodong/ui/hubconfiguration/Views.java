package com.tortelin.bodong.ui.hubconfiguration;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tortelin.bodong.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finds what a screen shows: the texts under a view, and the list row that shows a text.
 */
final class Views {
    private Views() {
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The row of the list that shows the text (or null). */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : texts(list.getChildAt(i))) {
                if (shown.contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The list (R.id.rv_hub or rv_hub_inner) of the goods page for a size and wheel position. */
    static RecyclerView list(FragmentActivity activity, String size, String location, int id) {
        for (Fragment sizePage : activity.getSupportFragmentManager().getFragments()) {
            if (!(sizePage instanceof HubConfigFragment)) {
                continue;
            }
            for (Fragment page : sizePage.getChildFragmentManager().getFragments()) {
                if (page.getArguments() != null && size.equals(page.getArguments().getString("size"))
                        && location.equals(page.getArguments().getString("wheelid"))) {
                    return page.getView().findViewById(id);
                }
            }
        }
        return null;
    }

    /** Taps the wheel position tab of the size page (by index) as the user does. */
    static void positionTab(FragmentActivity activity, int sizeIndex, int positionIndex) {
        for (Fragment sizePage : activity.getSupportFragmentManager().getFragments()) {
            if (sizePage instanceof HubConfigFragment && sizePage.getArguments().getInt("position") == sizeIndex) {
                TabLayout tabs = sizePage.getView().findViewById(R.id.tl);
                tabs.getTabAt(positionIndex).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks and lets the looper run, so that ButterKnife takes the next click too. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
