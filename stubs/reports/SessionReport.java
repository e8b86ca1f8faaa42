// Stand-in for the crash reporter's session report under the name the merged callback class
// imports: only the session id it reads.
package reports;

public interface SessionReport {
    String getSessionId();
}
