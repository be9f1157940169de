package sybeto.huozhu.core.lib.citypicker.adapter;

import sybeto.huozhu.core.lib.citypicker.model.City;

/**
 * Called from the open picker's taps; after onPick the picker dismisses itself.
 */
public interface OnPickListener {

    /** A city was tapped; position is its index in the picker's list (0 = the located city). */
    void onPick(int position, City data);

    /** The relocate entry was tapped. */
    void onLocate();
}
