/*
 * Builds a scrolling column of text entries in code and reads every setting from the CityPicker
 * singleton each time it runs. The first entry is the located city, or a relocate prompt when
 * there is none. Hot cities follow, then every city parsed from assets/cities.json. A tap passes a
 * position and city to the picker's OnPickListener and closes the dialog. A tap on the relocate
 * prompt calls onLocate instead, and the answer comes back through CityPicker.locateComplete,
 * which refreshes the first entry with showLocatedCity.
 */
package sybeto.huozhu.core.lib.citypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import sybeto.huozhu.core.lib.citypicker.model.City;
import sybeto.huozhu.core.lib.citypicker.model.LocatedCity;

/**
 * The city list: the located city (or a relocate entry), the hot cities, then every city of
 * assets/cities.json. Built in code; its settings live in CityPicker.
 */
public class CityPickerDialogFragment extends DialogFragment {

    /**
     * Shown in the first entry whenever hasLocatedCity() is false.
     */
    static final String RELOCATE_TEXT = "定位失败，点击重新定位";

    /**
     * Stays null until onCreateView, so an early showLocatedCity() call from locateComplete
     * changes nothing.
     */
    private TextView locatedView;

    public CityPickerDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        CityPicker picker = CityPicker.getInstance();
        // The style is applied only when animation is enabled; otherwise the dialog keeps the
        // default window animations.
        if (picker.animationEnabled) {
            dialog.getWindow().setWindowAnimations(picker.animationStyle);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CityPicker picker = CityPicker.getInstance();
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);

        locatedView = addEntry(list);
        // Called before any hot or file cities are added, so the located entry is always child 0
        // of the column.
        showLocatedCity();
        locatedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked at tap time rather than at build time, so a city set later by
                // locateComplete is picked at position 0.
                if (hasLocatedCity()) {
                    pick(0, picker.locatedCity);
                } else {
                    picker.onPickListener.onLocate();
                }
            }
        });

        // Hot cities come first, then the file's cities, and positions start at 1 because 0
        // belongs to the located entry. With two hot cities, the first city from the file gets
        // position 3.
        List<City> cities = new ArrayList<>(picker.hotCities);
        cities.addAll(readCities());
        for (int i = 0; i < cities.size(); i++) {
            final int position = i + 1;
            final City city = cities.get(i);
            TextView entry = addEntry(list);
            entry.setText(city.getCity_name());
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(position, city);
                }
            });
        }

        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(list);
        return scrollView;
    }

    /** Shows the picker's located city, or the relocate entry when there is none. */
    void showLocatedCity() {
        if (locatedView != null) {
            locatedView.setText(hasLocatedCity() ? CityPicker.getInstance().locatedCity.getCity_name() : RELOCATE_TEXT);
        }
    }

    private boolean hasLocatedCity() {
        LocatedCity city = CityPicker.getInstance().locatedCity;
        // A city with an empty or null name counts as missing, so the relocate prompt is shown for
        // it.
        return city != null && !TextUtils.isEmpty(city.getCity_name());
    }

    private void pick(int position, City city) {
        CityPicker.getInstance().onPickListener.onPick(position, city);
        // The listener runs before the dialog is dismissed.
        dismiss();
    }

    private TextView addEntry(LinearLayout list) {
        // Converts 12 dp to pixels; at a density of 2 this gives 24 px above and below each entry
        // and 48 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView entry = new TextView(getActivity());
        entry.setTextSize(16);
        entry.setPadding(2 * padding, padding, 2 * padding, padding);
        list.addView(entry, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return entry;
    }

    private List<City> readCities() {
        try (InputStream in = getActivity().getAssets().open("cities.json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes the whole file a single token, so next() returns all of the
            // JSON at once; an empty file makes next() throw NoSuchElementException.
            return JSON.parseArray(scanner.useDelimiter("\\A").next(), City.class);
        } catch (IOException e) {
            // Wraps the checked IOException so onCreateView stays free of checked exceptions.
            throw new IllegalStateException("assets/cities.json is missing", e);
        }
    }
}
