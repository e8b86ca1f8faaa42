// Stand-in for the layout solver's pooled slot under the name the merged holder class imports;
// only arrays of it are made.
package app.pool;

public final class Slot {
}
