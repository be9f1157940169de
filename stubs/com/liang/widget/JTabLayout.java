// Stand-in for the JTabLayout widget library (com.liang.widget): a horizontal row of tabs, one of
// them selected, that tells its listeners when the selection changes.
package com.liang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.liang.jtablayout.tab.Tab;

import java.util.ArrayList;
import java.util.List;

public class JTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#FF6F28");
    private static final int UNSELECTED_COLOR = Color.parseColor("#333333");

    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;

    public JTabLayout(Context context) {
        this(context, null);
    }

    public JTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(getContext());
    }

    /** Adds the tab at the end; the first tab added starts selected, without telling listeners. */
    public void addTab(final Tab tab) {
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                select(tab);
            }
        });
        showSelected(tab, selectedTab == null);
        if (selectedTab == null) {
            selectedTab = tab;
        }
    }

    public void selectTab(int position) {
        select((Tab) getChildAt(position));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(Tab tab) {
        Tab oldTab = selectedTab;
        if (tab == oldTab) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        showSelected(oldTab, false);
        showSelected(tab, true);
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabUnselected(oldTab);
            listener.onTabSelected(tab);
        }
    }

    private static void showSelected(Tab tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
