package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

/**
 * Quantification reply passed through from the stats system: Status 1 means success, and
 * WorkStats holds the rows, of which callers read the first.
 */
public class MyQuantificationBJBean extends AgencyBean {
    /**
     * A missing Status stays 0, which does not count as success (1).
     */
    private int Status;
    private List<WorkStatsBJ> WorkStats;

    public int getStatus() {
        return Status;
    }

    public List<WorkStatsBJ> getWorkStats() {
        return WorkStats;
    }
}
