/*
 * Lets a four-argument Func4 be called through FuncN, passing the array elements in order.
 */
package app.functions;

@SuppressWarnings("rawtypes")
public final class Func4Adapter implements FuncN<Object> {

    public final Func4 func;

    public Func4Adapter(Func4 func) {
        this.func = func;
    }

    @Override
    public Object apply(Object... args) {
        // Arrays of any other length throw before func is called.
        if (args.length != 4) {
            throw new IllegalArgumentException("Func4 expecting 4 arguments.");
        }
        return func.apply(args[0], args[1], args[2], args[3]);
    }

}
