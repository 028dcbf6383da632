// Stand-in for Firebase Crashlytics's internal BreadcrumbHandler, which no registry serves; only the members
// first-commit files call.
package x6;

public interface a_2 {}
