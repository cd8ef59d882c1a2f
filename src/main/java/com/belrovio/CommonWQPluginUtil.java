package com.belrovio;

/**
 * Plug-in hooks that the screens call at fixed points (marks on the way, runs at a screen's set-up).
 * The calls are made for no result, and no plug-in is installed in this app.
 */
public class CommonWQPluginUtil {

    public static void mark() {
    }

    public static void run() {
    }
}
