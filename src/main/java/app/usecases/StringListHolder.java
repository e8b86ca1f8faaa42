/*
 * Holds a list of strings, storing the caller's reference unchanged.
 */
package app.usecases;

import java.util.List;

public final class StringListHolder {

    public final List<String> items;

    public StringListHolder(List<String> items) {
        this.items = items;
    }
}
