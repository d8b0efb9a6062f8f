// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib): the engine is not built here.
// It only does what the game's activity relies on: its content view is the GL view from onCreateView().
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No native library is loaded here, unlike the engine's onCreate.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
