package com.dl.shell.grid.innerpop.stats;

import com.dl.shell.grid.GridConfig;
import com.dl.shell.grid.GridUtils;

public class ElapsedTime {

    /**
     * Milliseconds since the stored arrival time, or -1 if none is stored.
     */
    public static long elapsedMillis() {
        // An arrival time of zero or less counts as unset; it is read twice.
        return GridUtils.getArrivalTime(GridConfig.getContext()) > 0
                ? (System.currentTimeMillis() - GridUtils.getArrivalTime(GridConfig.getContext())) : -1;
    }

}
