// Stand-in for the carrier one-tap login SDK: a task.
package com.mobile.auth.ak;

public interface h<T> {
}
