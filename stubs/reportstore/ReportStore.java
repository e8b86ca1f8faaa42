// Stand-in for the crash reporter's file store under the name the merged callback class imports:
// its three folders and the listing helpers it calls.
package reportstore;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ReportStore {
    public final File reportFiles;
    public final File nativeFiles;
    public final File sessionFiles;

    public ReportStore(File reportFiles, File nativeFiles, File sessionFiles) {
        this.reportFiles = reportFiles;
        this.nativeFiles = nativeFiles;
        this.sessionFiles = sessionFiles;
    }

    public static List<File> filesIn(File folder, FilenameFilter filter) {
        File[] files = folder == null ? null : folder.listFiles(filter);
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }

    @SafeVarargs
    public static List<File> concat(List<File>... lists) {
        List<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
