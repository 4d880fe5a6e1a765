// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.nativeads;

/** A view that shows the ad's rating; binding sets the rating asset on it. */
public interface Rating {
    void setRating(float rating);
}
