// Stand-in for the carrier one-tap login SDK: a cache key, empty.
package com.mobile.auth.gatewayauth.manager.base;

public class CacheKey {
}
