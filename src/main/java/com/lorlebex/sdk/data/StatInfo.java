/*
 * Pairs a fixed statistic name with a value that starts null and is set later; the name has no
 * setter because it is the unique key of its row.
 */
package com.lorlebex.sdk.data;

/**
 * One key/value statistic kept in table_extra_info_stat.
 */
public class StatInfo {
    private String statField;
    private String statValue;

    public StatInfo(String statField) {
        this.statField = statField;
    }

    public String getStatField() {
        return statField;
    }

    public String getStatValue() {
        return statValue;
    }

    public void setStatValue(String statValue) {
        this.statValue = statValue;
    }
}
