/*
 * Shortens a stack trace in one of two modes fixed at construction. MODE_TRUNCATE keeps the first
 * and last frames, up to limit in total. Any other mode value collapses back-to-back repeats of
 * the same run of frames. Both modes store limit as given.
 */
package trace;

import java.util.HashMap;
import java.util.Map;

public class TraceShortener implements TraceFilter
{
	public static final int MODE_TRUNCATE = 0;
	public static final int MODE_SIMPLE = 1;
	public final int mode;
	public final int limit;

	public TraceShortener(int limit, int mode) {
		this.mode = mode;
		switch (mode) {
			case MODE_SIMPLE:
				this.limit = limit;
				break;
			default:
				this.limit = limit;
		}
	}

	@Override
	public StackTraceElement[] filter(StackTraceElement[] source) {
		switch (mode) {
			case MODE_SIMPLE:
			default:
				int insertPos = 0;
				final int limit = this.limit;
				final Map<StackTraceElement, Integer> last_occurrences = new HashMap<StackTraceElement, Integer>();
				final StackTraceElement[] new_trace = new StackTraceElement[source.length];
				int skip = 1;
				for (int i = 0; i < source.length; ++i) {
					StackTraceElement st = source[i];
					Integer lastPos = last_occurrences.get(st);
					if (lastPos != null) {
						// When a frame was seen before, the frames from its last position up to i
						// form a candidate run of length i - lastPos. That run counts only if the
						// same frames follow, starting at i.
						int scrollLen = i - lastPos;
						boolean scrollMatches = false;
						int scanAfter = i + scrollLen;
						if (scanAfter <= source.length) {
							// does the run since the last occurrence repeat right here?
							scrollMatches = true;
							for (int j = 0; j < scrollLen; ++j) {
								if (!source[lastPos + j].equals(source[i + j])) {
									scrollMatches = false;
									break;
								}
							}
						}
						// With limit 2, A B A B A B C becomes A B A B C. The first repeat of A B
						// is copied and skip rises to 2, the second repeat is dropped, and C
						// resets skip to 1.
						if (scrollMatches) {
							int skipLen = i - lastPos;
							// a repeated run is kept at most limit times in a row
							if (skip < limit) {
								System.arraycopy(source, i, new_trace, insertPos, skipLen);
								insertPos += skipLen;
								skip++;
							}
							last_occurrences.put(st, i);
							// Jumps past the whole run, with the loop increment supplying the last
							// step.
							i += skipLen - 1;
							continue;
						}
					}
					new_trace[insertPos] = st;
					insertPos += 1;
					skip = 1;
					last_occurrences.put(st, i);
				}
				StackTraceElement[] result = new StackTraceElement[insertPos];
				System.arraycopy(new_trace, 0, result, 0, insertPos);
				// Returns the input array itself when nothing was collapsed.
				return result.length < source.length ? result : source;

			case MODE_TRUNCATE:
				final int traceLength = source.length;
				final int maxLen = this.limit;
				if (traceLength > maxLen) {
					// For limit 5 and 8 frames, halfMax is 2 and head is 3, so frames 0 to 2 and 6
					// to 7 are kept. An odd limit gives the extra frame to the head.
					final int halfMax = maxLen / 2;
					final int head = maxLen - halfMax;
					StackTraceElement[] truncated = new StackTraceElement[maxLen];
					System.arraycopy(source, 0, truncated, 0, head);

					System.arraycopy(source, source.length - halfMax, truncated, head, halfMax);
					return truncated;
				}
				else {
					return source;
				}
		}
	}
}
