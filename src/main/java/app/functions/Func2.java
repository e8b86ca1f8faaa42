package app.functions;

/**
 * Function with two arguments with return value of type {@code R}.
 * 
 * @param <T1>
 *            type of the first argument
 * @param <T2>
 *            type of the second argument
 * @param <R>
 *            return type
 */
@SuppressWarnings("rawtypes")
public interface Func2<T1, T2, R> {
    /**
     * Func2Adapter calls this with its first and second arguments, in that order.
     */
    public R apply2(T1 t1, T2 t2);
}
