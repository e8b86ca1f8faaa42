// Stand-in for a transport runtime store operation under the name the merged callback class
// imports; it is only held.
package persistence;

public final class StoreOperation {
}
