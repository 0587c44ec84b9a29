/* Stand-in for the ad network's SDK: it reaches no server, and loads plain placeholder ads. */
package com.facebook.ads;

public class AdSettings {
    /** The stand-in has no test devices to clear. */
    public static void clearTestDevices() {
    }
}
