// Stand-in for the Tapjoy SDK (com.tapjoy): see Tapjoy.
package com.tapjoy;

public interface TJPlacementVideoListener {

    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String error);

    void onVideoComplete(TJPlacement placement);
}
