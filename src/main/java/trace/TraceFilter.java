package trace;

/**
 * Turns a stack trace into the one to report, e.g. a shorter one.
 */
public interface TraceFilter {
    StackTraceElement[] filter(StackTraceElement[] source);
}
