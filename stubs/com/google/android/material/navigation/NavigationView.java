// Stand-in for material NavigationView: a row per item of its app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                PopupMenu popup = new PopupMenu(context, this);
                popup.inflate(attrs.getAttributeResourceValue(i, 0));
                Menu menu = popup.getMenu();
                for (int j = 0; j < menu.size(); j++) {
                    MenuItem item = menu.getItem(j);
                    // Shows only each item's title; icons, groups and checked state are dropped.
                    TextView row = new TextView(context);
                    row.setText(item.getTitle());
                    row.setOnClickListener(view -> listener.onNavigationItemSelected(item));
                    addView(row);
                }
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener itemListener) {
        listener = itemListener;
    }

}
