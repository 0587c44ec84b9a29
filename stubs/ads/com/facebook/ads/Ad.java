/* Stand-in for the ad network's SDK: it reaches no server, and loads plain placeholder ads. */
package com.facebook.ads;

public interface Ad {
}
