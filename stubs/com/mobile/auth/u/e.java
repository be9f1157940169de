// Stand-in for the carrier one-tap login SDK: a task, empty.
package com.mobile.auth.u;

public class e implements com.mobile.auth.ak.h<com.mobile.auth.aa.e> {
}
