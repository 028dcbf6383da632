// Stand-in for Firebase's internal UserAgentPublisher, which no registry serves; only the members
// first-commit files call.
package y7;

public interface g_2 {}
