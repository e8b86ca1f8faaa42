/*
 * Immutable three-part version number with ordering and value equality. compareTo checks major,
 * then minor, then patch. equals and hashCode use the same three fields, so equal versions hash
 * alike. The class does not implement Comparable, so sorting needs a comparator that calls
 * compareTo.
 */
package app.common;

public final class Version {

    public final int major;

    public final int minor;

    public final int patch;

    public Version() {
        // Mask 7 sets all three bits, so the no-argument version is 0.0.0.
        this(0, 0, 0, 7);
    }

    /**
     * Returns 1, 0 or -1. Comparing 2.1.0 with 2.0.9, the majors tie, minor 1 beats 0, and the
     * result is 1. Identical parts return 0.
     */
    public final int compareTo(Version version) {
        int thisMajor = this.major;
        int otherMajor = version.major;
        if (thisMajor > otherMajor) {
            return 1;
        }
        if (thisMajor >= otherMajor) {
            int thisMinor = this.minor;
            int otherMinor = version.minor;
            if (thisMinor > otherMinor) {
                return 1;
            }
            if (thisMinor >= otherMinor) {
                int thisPatch = this.patch;
                int otherPatch = version.patch;
                if (thisPatch > otherPatch) {
                    return 1;
                }
                return thisPatch >= otherPatch ? 0 : -1;
            }
        }
        // Reached when this major, or with equal majors this minor, is smaller.
        return -1;
    }

    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    public final int hashCode() {
        // Example: for 1.2.3, ((1 * 31) + 2) * 31 + 3 gives 1026.
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Version(major=");
        sb2.append(this.major);
        sb2.append(", minor=");
        sb2.append(this.minor);
        sb2.append(", patch=");
        sb2.append(this.patch);
        sb2.append(')');
        return sb2.toString();
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    // Each set bit of mask replaces the matching part with 0.
    public Version(int major, int minor, int patch, int mask) {
        major = (mask & 1) != 0 ? 0 : major;
        minor = (mask & 2) != 0 ? 0 : minor;
        patch = (mask & 4) != 0 ? 0 : patch;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
