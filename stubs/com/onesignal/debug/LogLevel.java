/*
 * Stand-in for the OneSignal push SDK's log levels (the served SDK needs Google Play services).
 */
package com.onesignal.debug;

public enum LogLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
