// Stand-in for the Tapjoy SDK (com.tapjoy): a placement whose content is ready once requested while connected,
// and which the user dismisses once it is shown; see Tapjoy.
package com.tapjoy;

public class TJPlacement {

    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    /**
     * This is empty, so video callbacks never fire, unlike the SDK.
     */
    public void setVideoListener(TJPlacementVideoListener videoListener) { }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            listener.onRequestFailure(this, new TJError(0, "Tapjoy is not connected"));
            return;
        }
        listener.onRequestSuccess(this);
        contentReady = true;
        listener.onContentReady(this);
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
