// Stand-in for the crash reporter's report sender under the name the merged callback class
// imports: only the file store it reads.
package reports;

import reportstore.ReportStore;

public final class CrashlyticsReporter {
    public final ReportStore fileStore;

    public CrashlyticsReporter(ReportStore fileStore) {
        this.fileStore = fileStore;
    }
}
