/*
 * Defines three fixed kinds of analytics call: track, screen and identity.
 */
package tech.calviren.gotoll.util;

public enum AnalyticsCallType {
    TRACK,
    SCREEN,
    IDENTITY
}
