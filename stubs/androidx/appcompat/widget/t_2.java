// Stand-in for the measurement script evaluator under the minified name (in a borrowed package)
// that the merged holder class uses: only o(), which evaluates one value in a scope.
package androidx.appcompat.widget;

import app.script.Value;

public abstract class t_2 {
    public abstract Value o(Object scope, Value value);
}
