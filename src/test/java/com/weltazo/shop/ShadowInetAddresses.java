package com.weltazo.shop;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers isNumericAddress by resolving the name, so "localhost" counts as numeric
 * there; on a phone only an address literal does. The object store client relies on the phone's
 * answer to reach a store at a host name.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        // Four dot-separated groups of one to three digits count as IPv4 and any colon counts as
        // IPv6, so "localhost" is a name.
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
    }
}
