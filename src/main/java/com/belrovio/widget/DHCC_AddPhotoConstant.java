/*
 * Holds one static int request code, shared and writable app-wide; defaults to zero.
 */
package com.belrovio.widget;

public class DHCC_AddPhotoConstant {
    public static int addPhotoCode;
}
