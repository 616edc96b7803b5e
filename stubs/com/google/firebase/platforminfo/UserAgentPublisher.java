package com.google.firebase.platforminfo;

/** Stand-in for the user agent provider type. */
public interface UserAgentPublisher {
}
