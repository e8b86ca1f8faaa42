package app.functions;

/**
 * Function with one argument and a return value of {@code R}
 * 
 * @param <T>
 *            argument type
 * @param <R>
 *            return type
 */
public interface Func1<T, R> {

    /**
     * Returns an {@code R} result for the {@code T} argument.
     * 
     * @param t1
     *            the {@code T} parameter value
     * @return {@code R} calculated result
     */
    public R call(T t1);

}
