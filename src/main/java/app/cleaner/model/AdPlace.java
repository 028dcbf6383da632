/*
 * Lists the fixed ad placements, each paired with a constant code string kept in its public code
 * field.
 */
package app.cleaner.model;

public enum AdPlace {
    OPEN("cb_start_open"),
    CLEAN("cb_int_clean"),
    COMPLETE("cb_nat_cleanreport"),
    MAIN("cb_nat_toolbox"),
    FUNC("cb_click_dqt"),
    BACK("cb_int_back"),
    SCAN_BACK("cb_virus_dad"),
    SCAN_COMP("cb_int_scan"),
    SCAN_NAV("cb_nat_scan");

    public final String code;

    AdPlace(String code) {
        this.code = code;
    }
}
