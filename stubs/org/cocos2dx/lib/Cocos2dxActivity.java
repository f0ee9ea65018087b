package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * Stand-in for the cocos2d-x engine's activity: it loads the native game library and adds the view
 * that onCreateView() returns, leaving any view already added (the splash) in place.
 */
public abstract class Cocos2dxActivity extends Activity {
    static {
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only adds the view; the engine's own activity also sets up Cocos2dxHelper and a renderer
        // here.
        addContentView(onCreateView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
