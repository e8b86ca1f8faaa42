// Stand-in for the crash reporter's per-session file filter under the name the merged callback
// class imports: files whose names start with the session id.
package reportstore;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFilter implements FilenameFilter {
    public final String sessionId;

    public SessionFilter(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
