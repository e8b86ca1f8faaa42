package app.version;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins the names and versions of a set of libraries into one text.
 */

public class VersionInfo implements VersionInfoSource {

    public final String versionsText;
    public final PromotionsUseCaseFactory source;

    public VersionInfo(Set<LibraryVersionBase> registeredSet, PromotionsUseCaseFactory registeredSource) {
        // The text is built once here, so later changes to registeredSet do not show; only the
        // source's set is read on every call.
        versionsText = joinLibraryVersions(registeredSet);
        source = registeredSource;
    }

    /**
     * Each entry becomes name/version, separated by single spaces with no trailing space; for
     * example {a 1, b 2} gives "a/1 b/2". An empty set gives an empty text, and the order follows
     * the set's iteration order.
     */
    public static String joinLibraryVersions(Set<LibraryVersionBase> versions) {
        StringBuilder joinedBuilder = new StringBuilder();
        Iterator<LibraryVersionBase> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersionBase libraryVersion = iterator.next();
            joinedBuilder.append(libraryVersion.getLibraryName());
            joinedBuilder.append('/');
            joinedBuilder.append(libraryVersion.getVersion());
            if (iterator.hasNext()) {
                joinedBuilder.append(' ');
            }
        }
        return joinedBuilder.toString();
    }

    /**
     * Returns the library-name/library-version elements joined with spaces, followed by those
     * currently registered in the source when there are any.
     *
     * @return the joined version text
     */
    @Override
    public String getVersionsText() {
        // The extra space is added only when the source has entries, so an empty source leaves the
        // stored text unchanged.
        if (source.getLibrarySet().isEmpty()) {
            return versionsText;
        } else {
            return versionsText + " " + joinLibraryVersions(source.getLibrarySet());
        }
    }

}
