package com.belrovio.manager;

import android.content.ClipboardManager;
import android.content.Context;

public class DHCC_ClipboardListenerManager {
    public Context context;
    public ClipboardManager clipboardManager;
    public ClipboardManager.OnPrimaryClipChangedListener clipListener;

    public interface ClipContentListener {
        // 剪贴板的新内容已出来，返回新内容
        void onContentChanged(String content);
    }

    public DHCC_ClipboardListenerManager(Context context) {
        this.context = context;
    }

    public void addListener(final ClipContentListener listener) {
        removeListener();
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence content = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    listener.onContentChanged(content == null ? "" : content.toString());
                }
            }
        };
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    public void removeListener() {
        if (clipboardManager != null && clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
    }
}
