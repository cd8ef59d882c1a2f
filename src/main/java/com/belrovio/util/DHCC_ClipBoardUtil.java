package com.belrovio.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Reads and writes the system clipboard, and remembers the last clipboard text that was handled.
 */
public class DHCC_ClipBoardUtil {
    private static String lastText = "";

    /**
     * The first item's text, or "" when the clipboard is empty or cannot be read.
     */
    public static String getText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return "";
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clipData.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static void setText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * True when this text is the one handled last time; otherwise it becomes the last one.
     */
    public static boolean isRepeated(String text) {
        if (TextUtils.equals(lastText, text)) {
            return true;
        }
        lastText = text;
        return false;
    }

    /**
     * Copies the text and tells the user so.
     */
    public static void copyText(Context context, String text) {
        setText(context, text);
        DHCC_ToastUtils.show(context, "复制成功");
    }
}
