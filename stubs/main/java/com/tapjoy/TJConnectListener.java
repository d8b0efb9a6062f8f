// Stand-in for the Tapjoy SDK (com.tapjoy): see Tapjoy.
package com.tapjoy;

public interface TJConnectListener {

    void onConnectSuccess();

    void onConnectFailure();
}
