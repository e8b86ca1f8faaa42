/*
 * Shortens stack traces longer than 1024 frames; shorter ones come back as the same array. The
 * filters run in order, and each runs only while the result still exceeds 1024. A result still
 * over 1024 is cut to sourceLengthLimit frames, keeping its head and tail.
 */
package trace;

public class TraceFilterChain implements TraceFilter
{
	public final TraceFilter[] filters;
	public final TraceShortener fallback;

	public TraceFilterChain(int sourceLengthLimit, TraceFilter... filters) {
		this.filters = filters;
		this.fallback = new TraceShortener(sourceLengthLimit, TraceShortener.MODE_TRUNCATE);
	}

	@Override
	public StackTraceElement[] filter(StackTraceElement[] source) {
		int initialLength = source.length;
		if (initialLength <= 1024) {
			return source;
		}
		else {
			StackTraceElement[] result = source;
			for (TraceFilter filter : filters) {
				int length = result.length;
				if (length > 1024) {
					result = filter.filter(result);
				}
				else {
					break;
				}
			}
			return result.length > 1024 ? fallback.filter(result) : result;
		}
	}
}
