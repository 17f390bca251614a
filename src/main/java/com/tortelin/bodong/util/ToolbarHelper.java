/*
 * Sets up the toolbar of the activity passed as context. R.id.toolbar becomes its support action
 * bar, R.id.title shows the given text, and navIcon becomes the navigation button, which runs
 * onNavigation when tapped. The context must be an AppCompatActivity whose layout holds both
 * views.
 */
package com.tortelin.bodong.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tortelin.bodong.R;

/**
 * Sets up a screen's own toolbar (R.id.toolbar) with its title (R.id.title) and navigation icon.
 */
public class ToolbarHelper {
    public static void setup(Context context, String title, int navIcon, View.OnClickListener onNavigation) {
        AppCompatActivity activity = (AppCompatActivity) context;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView titleView = activity.findViewById(R.id.title);
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
        titleView.setText(title);
        toolbar.setNavigationIcon(navIcon);
        toolbar.setNavigationOnClickListener(onNavigation);
    }
}
