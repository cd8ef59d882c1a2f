/*
 * Declares one callback that receives a permission name as a string.
 */
package com.belrovio.widget.common;

public interface DHCC_PermissionController {
    void noPermission(String permission);
}
