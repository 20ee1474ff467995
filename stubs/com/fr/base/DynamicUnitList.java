// FineReport host stand-in.
package com.fr.base;

import com.fr.stable.unit.*;

import java.util.ArrayList;

public class DynamicUnitList extends ArrayList<UNIT> {
    public FU getRangeValue(int from, int to) {
        long sum = 0;
        for (int i = from; i < to; i++) {
            sum += get(i).toFU();
        }
        return FU.getInstance(sum);
    }
}
