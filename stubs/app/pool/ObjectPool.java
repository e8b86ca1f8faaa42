// Stand-in for the layout solver's object pool under the name the merged holder class imports:
// only its constructor.
package app.pool;

public final class ObjectPool {
    public final Object[] items;
    public final int kind;

    public ObjectPool(int size, int kind) {
        this.items = new Object[size];
        this.kind = kind;
    }
}
