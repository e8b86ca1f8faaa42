/*
 * Names two message kinds whose toString gives the lowercase string passed in, e.g. NOTIFICATION
 * prints notification.
 */
package app.messaging;

public enum MessageType {
    IAM("iam"),
    NOTIFICATION("notification");
    
    public final String name;

    MessageType(String str) {
        this.name = str;
    }

    @Override // java.lang.Enum
    public String toString() {
        return this.name;
    }
}
