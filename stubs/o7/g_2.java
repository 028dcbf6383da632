// Stand-in for Firebase's internal HeartBeatConsumer, which no registry serves; only the members
// first-commit files call.
package o7;

public interface g_2 {}
