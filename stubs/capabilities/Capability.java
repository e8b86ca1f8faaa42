// Stand-in for a Play services marker interface under the name the merged factory class imports;
// it calls none of its members.
package capabilities;

public interface Capability {
}
