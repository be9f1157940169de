// Stand-in for the carrier one-tap login SDK: a task mode.
package com.mobile.auth.al;

public enum a {
    COVER, LIST
}
