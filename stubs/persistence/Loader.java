// Stand-in for the transport runtime's guarded database read under the name the merged callback
// class imports: only load().
package persistence;

public interface Loader {
    Object load();
}
