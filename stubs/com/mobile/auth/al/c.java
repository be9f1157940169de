// Stand-in for the carrier one-tap login SDK: a task thread mode.
package com.mobile.auth.al;

public enum c {
    THREAD
}
