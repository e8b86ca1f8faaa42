package strings;

/**
 * The last step the data classes' toString methods share: appends the value and the closing
 * character and returns the text, e.g. appendAndBuild(sb, year, ')').
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
