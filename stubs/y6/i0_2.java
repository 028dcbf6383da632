// Stand-in for Firebase Crashlytics's internal SessionReportingCoordinator, which no registry serves; only the members
// first-commit files call.
package y6;

public final class i0_2 {}
