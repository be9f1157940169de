package sybeto.huozhu.core.lib.citypicker;

import android.support.v4.app.FragmentManager;

import java.util.List;

import sybeto.huozhu.core.lib.citypicker.adapter.OnPickListener;
import sybeto.huozhu.core.lib.citypicker.model.City;
import sybeto.huozhu.core.lib.citypicker.model.LocatedCity;

/** Holds the picker's settings; show() opens a CityPickerDialogFragment that reads them. */
public class CityPicker {

    public static final int LOCATED = 132;
    static final String TAG = "CityPicker";

    /**
     * One shared picker: settings stay set between show() calls until changed.
     */
    private static final CityPicker INSTANCE = new CityPicker();

    private FragmentManager fragmentManager;
    /**
     * Package-private so CityPickerDialogFragment reads them when it builds the dialog.
     */
    boolean animationEnabled;
    int animationStyle;
    LocatedCity locatedCity;
    List<City> hotCities;
    OnPickListener onPickListener;

    public static CityPicker getInstance() {
        return INSTANCE;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.animationEnabled = enable;
        return this;
    }

    /** A style resource used as the dialog window's animations when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    /** Callers pass false; there is nothing behind it. */
    public CityPicker setShowPriceCity(boolean showPriceCity) {
        return this;
    }

    public CityPicker setHotCities(List<City> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
        return this;
    }

    public void show() {
        // Needs setFragmentManager first; hotCities and onPickListener are read when the list is
        // built.
        new CityPickerDialogFragment().show(fragmentManager, TAG);
    }

    /** With state LOCATED, the open picker's located entry shows the given city. */
    public void locateComplete(LocatedCity city, int state) {
        // Other states leave the stored located city as it was.
        if (state != LOCATED) {
            return;
        }
        // Stored before the lookup, so a picker opened later shows it too.
        locatedCity = city;
        // Finds the open picker by the tag show() used; with none open, storing is all.
        CityPickerDialogFragment dialog = (CityPickerDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.showLocatedCity();
        }
    }
}
