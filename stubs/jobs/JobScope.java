// Stand-in for a messaging job scope under the name the merged factory class imports; it is only
// held.
package jobs;

public final class JobScope {
}
