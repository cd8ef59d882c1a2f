/*
 * Stand-in for the JD Kepler SDK (not served): the callback types of its listener holder.
 */
package com.kepler.jd;

public class Listener {

    public interface OpenAppAction {
        void onStatus(int status, String url);
    }
}
