/*
 * A read-only tier of a full-reduction offer: full and reduction stay strings for display, while
 * active is an int.
 */
package com.belrovio.entity;

/**
 * 满减档位：满 full 减 reduction，active 为 1 时是当前生效的档位
 */
public class DHCC_ReductionEntity {
    private String full;
    private String reduction;
    /**
     * An int field, so it reads 0 when the data leaves it out.
     */
    private int active;

    public String getFull() {
        return full;
    }

    public String getReduction() {
        return reduction;
    }

    public int getActive() {
        return active;
    }
}
