// Stand-in for the crash reporter's component provider under the name the merged callback class
// imports: only get(), which it calls.
package components;

public interface ComponentProvider<T> {
    T get();
}
