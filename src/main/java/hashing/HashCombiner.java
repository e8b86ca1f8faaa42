package hashing;

/**
 * The step the data classes' hashCode methods share: adds the string's hash (0 for null) to the
 * running result and multiplies by the factor, e.g. combine(s, tag * 31, 31).
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(String value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }
}
