package com.belrovio.entity;

/**
 * The statistics service's H5 page settings, read from a downloaded JSON text.
 */
public class DHCC_ReYunH5Entity {
    public static class ListBean {
    }
}
