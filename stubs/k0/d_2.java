// Stand-in for Firebase Crashlytics's internal callback interface that app.home.AllFilesAccessCallback also implements, which no registry serves; only the members
// first-commit files call.
package k0;

public interface d_2 {}
