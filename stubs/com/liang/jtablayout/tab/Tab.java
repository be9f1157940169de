// Stand-in for the JTabLayout widget library (com.liang.jtablayout): one tab, a centred text.
package com.liang.jtablayout.tab;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Tab extends TextView {
    public Tab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public Tab setTitle(CharSequence title) {
        setText(title);
        return this;
    }

    /** The index of this tab in its tab layout. */
    public int getPosition() {
        return ((ViewGroup) getParent()).indexOfChild(this);
    }
}
