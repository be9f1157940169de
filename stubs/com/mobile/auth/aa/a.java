// Stand-in for the carrier one-tap login SDK: a task result, empty.
package com.mobile.auth.aa;

public class a {
}
