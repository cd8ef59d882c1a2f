// Stand-in for the Baidu map SDK's MapView (the real SDK is not served; its renderer is native).
// A plain view holding one BaiduMap; a tap on it reaches the map's click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.onTap(event.getX(), event.getY(), getWidth(), getHeight());
        }
        return true;
    }
}
