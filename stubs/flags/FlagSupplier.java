// Stand-in for the Play services flag loader's supplier under the name the merged factory class
// imports: only the method it implements.
package flags;

public interface FlagSupplier {
    Object readCursorToMap();
}
