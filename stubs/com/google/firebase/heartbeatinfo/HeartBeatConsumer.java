// Stand-in for Firebase's internal HeartBeatConsumer, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {}
