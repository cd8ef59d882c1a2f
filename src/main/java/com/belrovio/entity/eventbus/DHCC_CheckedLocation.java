package com.belrovio.entity.eventbus;

/**
 * Posted when the user has confirmed a location; the location is in DHCC_CommonConstants.UserLocation.
 */
public class DHCC_CheckedLocation {
    public boolean checked;

    public DHCC_CheckedLocation(boolean checked) {
        this.checked = checked;
    }
}
