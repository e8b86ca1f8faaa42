/*
 * Lists attribution outcomes; isAttributed is true only for DIRECT and INDIRECT, so UNATTRIBUTED
 * and DISABLED both report false.
 */
package app.messaging;

public enum AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    public final boolean isAttributed() {
        return isDirect() || isIndirect();
    }

    public final boolean isDirect() {
        return this == DIRECT;
    }

    public final boolean isIndirect() {
        return this == INDIRECT;
    }
}
