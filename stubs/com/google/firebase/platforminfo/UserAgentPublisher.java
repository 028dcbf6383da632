// Stand-in for Firebase's internal UserAgentPublisher, which no registry serves; only the members
// first-commit files call.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {}
