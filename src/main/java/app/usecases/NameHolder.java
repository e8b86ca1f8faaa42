/*
 * Immutable holder for a single name string, which may be null.
 */
package app.usecases;

public final class NameHolder {

    public final String value;

    public NameHolder(String name) {
        this.value = name;
    }
}
