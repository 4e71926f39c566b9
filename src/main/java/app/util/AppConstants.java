/*
 * Holds one shared c_2 instance and a one-element array containing that same instance.
 */
package app.util;

public abstract class AppConstants {
    public static final com.google.android.gms.common.c_2 instance = new com.google.android.gms.common.c_2();
    public static final com.google.android.gms.common.c_2[] instances = {AppConstants.instance};
}
