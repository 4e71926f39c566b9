// Stand-in for play-services-basement's com.google.android.gms.common.Feature (R8's c_2), as app/util/AppConstants.java builds it: with no arguments.
package com.google.android.gms.common;

public class c_2 {
    public c_2() {
    }
}
