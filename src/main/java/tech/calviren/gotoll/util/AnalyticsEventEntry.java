package tech.calviren.gotoll.util;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of the analytics table: an event, the provider keys it is reported under, and the call
 * type every provider gets for it.
 */
public final class AnalyticsEventEntry {

    public final AnalyticsEvent          event;
    public final List<AnalyticsTarget>   targets;
    public final AnalyticsCallType       callType;

    public AnalyticsEventEntry(AnalyticsEvent event, List<AnalyticsTarget> targets, AnalyticsCallType callType) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(targets, "targets");
        Intrinsics.checkNotNullParameter(callType, "callType");
        this.event = event;
        this.targets = targets;
        this.callType = callType;
    }

    public AnalyticsEventEntry(AnalyticsEvent event, List<AnalyticsTarget> targets) {
        this(event, targets, AnalyticsCallType.TRACK);
    }

    // Default-argument form: bit 4 of mask leaves callType at TRACK
    public AnalyticsEventEntry(AnalyticsEvent event, List<AnalyticsTarget> targets, AnalyticsCallType callType, int mask) {
        this(event, targets, (mask & 4) != 0 ? AnalyticsCallType.TRACK : callType);
    }
}
