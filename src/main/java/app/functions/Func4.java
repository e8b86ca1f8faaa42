package app.functions;

/**
 * Function with four arguments.
 * 
 * @param <T1>
 *            param type
 * @param <T2>
 *            param type
 * @param <T3>
 *            param type
 * @param <T4>
 *            param type
 * @param <R>
 *            return type
 */
@SuppressWarnings("rawtypes")
public interface Func4<T1, T2, T3, T4, R> {

    /**
     * Function.
     * 
     * @param t1
     *            param
     * @param t2
     *            param
     * @param t3
     *            param
     * @param t4
     *            param
     * @return response from the method
     */
    public R apply(T1 t1, T2 t2, T3 t3, T4 t4);
}
