// Stand-in for Firebase Cloud Messaging's internal GmsRpc, which no registry serves; only the members
// first-commit files call.
package w7;

public final class n_2 {}
