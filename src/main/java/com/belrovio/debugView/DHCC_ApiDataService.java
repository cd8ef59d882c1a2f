/*
 * Runs a floating debug window over other apps that lists API calls reported by broadcast, newest
 * first. onStartCommand calls showOverlay, which registers MyReceiver, adds the inflated view to
 * the WindowManager and wires the list and its buttons. The receiver, the scroll listener and the
 * next/previous buttons all update the shared currentPosition, and each then calls updatePageText
 * to show "position/count". ItemViewTouchListener drags the window by editing the same
 * layoutParams that showOverlay created. onDestroy removes the view and unregisters the receiver.
 */
package com.belrovio.debugView;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
  * <pre>
  *     desc   : 调试悬浮窗
  * </pre>
  */
public class DHCC_ApiDataService extends Service {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;
    public DHCC_ApiInfoAdapter adapter;

    public MyReceiver receiver;
    public TextView pageNumText;

    /**
     * Zero-based index of the entry the page counter treats as current; it is changed only by
     * scrolling, next/previous and clear.
     */
    public int currentPosition = 0;

    /**
     * Shows pos + 1 over the adapter's item count, e.g. pos 2 with 5 items gives "3/5"; passing -1
     * with an empty list gives "0/0".
     */
    public final void updatePageText(int pos) {
        pageNumText.setText(String.format("%s/%s",pos + 1, adapter.getItemCount()));
    }

    /**
     * Closing the window from its close button ends up here through stopApiDataService, which is
     * what takes the overlay off the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null){
            windowManager.removeView(rootView);
        }
        unregisterReceiver(receiver);
    }

    /**
     * Builds an entry from the broadcast extras and inserts it at index 0, so the newest call is
     * at the top; currentPosition is left as it is and only the total in the counter grows, e.g.
     * "3/5" becomes "3/6".
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle=intent.getExtras();
            String url = bundle.getString(DHCC_ApiDataUtils.extraUrl);
            String params = bundle.getString(DHCC_ApiDataUtils.extraParams);
            String json = bundle.getString(DHCC_ApiDataUtils.extraResultJson);
            String error = bundle.getString(DHCC_ApiDataUtils.extraError);

            DHCC_ApiInfoBean apiInfo = new DHCC_ApiInfoBean(url, params, json);
            apiInfo.setError(error);
            adapter.insertData(apiInfo, 0);
            updatePageText(currentPosition);
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Runs from onStartCommand. The receiver is registered before adapter exists, but onReceive
     * runs on the main thread only after this method returns, so by then adapter is set.
     */
    public final void showOverlay() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DHCC_ApiDataUtils.ACTION);
        // On Android 13 and later the receiver is registered as not exported, so it only gets
        // broadcasts from this app, matching the package set by the sending helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
        // earlier versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // With this gravity, layoutParams.x and y are offsets from the left, vertically centred
        // anchor, which is what the drag listener adds to.
        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // Not focusable, so key input keeps going to the app behind the window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        rootView = LayoutInflater.from(this).inflate(R.layout.dhcc_view_api_info, null);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(rootView, layoutParams);

        View layoutRoot = rootView.findViewById(R.id.layout_root);
        View miniBt = rootView.findViewById(R.id.mini_bt);
        RecyclerView recyclerView = rootView.findViewById(R.id.api_info_recyclerView);
        View moreView = rootView.findViewById(R.id.tv_more);
        pageNumText  = rootView.findViewById(R.id.tv_api_num);
        TextView tvToggle  = rootView.findViewById(R.id.tv_toggle);

        recyclerView.getLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;

        // Dragging anywhere on the root view moves the whole window.
        rootView.setOnTouchListener(new ItemViewTouchListener());
        //收起为小图标
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutRoot.setVisibility(View.GONE);
                miniBt.setVisibility(View.VISIBLE);
            }
        });
        //小图标
        miniBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutRoot.setVisibility(View.VISIBLE);
                miniBt.setVisibility(View.GONE);
            }
        });

        List<DHCC_ApiInfoBean> apiInfoList = new ArrayList<>();
        adapter =  new DHCC_ApiInfoAdapter(getBaseContext(), apiInfoList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // On idle or the start of a drag, the first visible item becomes current; for an
                // empty list this is RecyclerView.NO_POSITION (-1), which the counter shows as
                // "0/0".
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int pos = linearLayoutManager.findFirstVisibleItemPosition();
                        currentPosition = pos;
                        updatePageText(currentPosition);
                    }
                }
            }
        });

        //下一个
        rootView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPosition = currentPosition+1;
                // Does nothing at the last entry, so currentPosition never passes getItemCount() -
                // 1.
                if (newPosition < adapter.getItemCount()){
                    recyclerView.scrollToPosition(newPosition);
                    currentPosition = newPosition;
                    updatePageText(currentPosition);
                }
            }
        });
        //上一个
        rootView.findViewById(R.id.tv_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPosition = currentPosition -1;
                // Does nothing at the first entry, so currentPosition never goes below 0.
                if (newPosition >= 0){
                    recyclerView.scrollToPosition(newPosition);
                    currentPosition = newPosition;
                    updatePageText(currentPosition);
                }
            }
        });
        //关闭
        rootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DHCC_ApiDataUtils.stopApiDataService(DHCC_ApiDataService.this.getBaseContext());
            }
        });
        //清空
        rootView.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in an empty list, resets the index and shows "0/0".
                adapter.replaceData(new ArrayList<>());
                currentPosition = 0;
                updatePageText(-1);
            }
        });

        //折叠 | 展开
        tvToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the next action: while it reads "展开" a click expands every entry
                // and switches the label to "折叠", and the reverse.
                if(tvToggle.getText().equals("展开")) {
                    tvToggle.setText("折叠");
                    adapter.setAllExpanded(true);
                } else {
                    tvToggle.setText("展开");
                    adapter.setAllExpanded(false);
                }
            }
        });
    }

    /**
     * Moves the window by the distance the finger travels between touch events, using screen
     * coordinates so the result does not depend on where the view has already moved.
     */
    public class ItemViewTouchListener implements View.OnTouchListener {
        public float lastX = 0;
        public float lastY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                // Example: last point (100, 200), current point (130, 190) gives dx 30 and dy -10,
                // so the window moves 30 px right and 10 px up, and the current point becomes the
                // base for the next move.
                case MotionEvent.ACTION_MOVE:
                    float curX = event.getRawX();
                    float curY = event.getRawY();
                    float dx = curX - lastX;
                    float dy = curY - lastY;
                    lastX = curX;
                    lastY = curY;
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning false leaves the event to the view's own touch handling.
            return false;
        }
    }

    /**
     * Every start command builds the overlay; startApiDataService stops any running instance first
     * so this runs on a new one.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showOverlay();
        return super.onStartCommand(intent, flags, startId);
    }

}
