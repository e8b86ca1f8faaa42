// Stand-in for a measurement script statement list under the minified name the merged holder
// class uses: the index iterator (r) and the statement at an index (p).
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

import app.script.Value;

public abstract class c_2 {
    public abstract Iterator<Integer> r();

    public abstract Value p(int index);
}
