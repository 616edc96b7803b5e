package com.google.firebase.heartbeatinfo;

/** Stand-in for the heartbeat consumer type. */
public interface HeartBeatConsumer {
}
