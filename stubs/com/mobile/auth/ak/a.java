// Stand-in for the carrier one-tap login SDK: a task callback.
package com.mobile.auth.ak;

public interface a<T> {
}
