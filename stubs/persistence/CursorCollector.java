// Stand-in for the transport runtime's event store cursor helpers (SQLiteEventStore's Function and
// the metadata row) under the name the merged callback class imports: only what it uses.
package persistence;

public final class CursorCollector {
    private CursorCollector() {
    }

    public interface RowFunction<T, U> {
        U apply(T value);
    }

    public interface Refresher {
    }

    public static final class Row {
        public final String key;
        public final String value;
        public final Object next;

        public Row(String key, String value, Object next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}
