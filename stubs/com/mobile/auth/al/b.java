// Stand-in for the carrier one-tap login SDK: a task reuse mode.
package com.mobile.auth.al;

public enum b {
    USE_PREV
}
