/*
 * Lets a two-argument Func2 be called through FuncN with an argument array.
 */
package app.functions;

public final class Func2Adapter implements FuncN<Object> {

    public final Func2 func;

    public Func2Adapter(Func2 func) {
        this.func = func;
    }

    @Override
    public Object apply(Object... args) {
        // Arrays of any other length throw before func runs.
        if (args.length != 2) {
            throw new IllegalArgumentException("Func2 expecting 2 arguments.");
        }
        return func.apply2(args[0], args[1]);
    }

}
