// Stand-in for the measurement script engine's value type under the name the merged holder class
// imports: the type and its empty value.
package app.script;

public class Value {
    public static final Value EMPTY = new Value();
}
