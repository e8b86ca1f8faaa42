package app.functions;

/**
 * Function with arbitrary number of arguments.
 * 
 * @param <R>
 *            result type
 */
public interface FuncN<R> {
    /**
     * The adapters in this package throw when the argument count differs from their arity.
     */
    public R apply(Object... args);
}
