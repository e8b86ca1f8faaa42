// Stand-in for a stored list source under the name the merged holder class imports: load() and
// fill().
package app.store;

import java.util.List;

public interface ListStore {
    Object load();

    void fill(List list);
}
