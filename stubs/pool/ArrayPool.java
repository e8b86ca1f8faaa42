// Stand-in for the image loader's ArrayPool under the name the merged factory class imports: only
// get() and put().
package pool;

public interface ArrayPool {
    <T> T get(int size, Class<T> arrayClass);

    <T> void put(T array);
}
