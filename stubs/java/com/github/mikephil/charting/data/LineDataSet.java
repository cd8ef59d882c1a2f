// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served: the entries of one line.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> values;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
    }

    public List<Entry> getValues() {
        return values;
    }
}
