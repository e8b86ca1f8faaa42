/*
 * Builds one of three components, picked by factoryId: 0 delegates to TransportRegistrar, 1
 * constructs b_2 from the container's Context and c_2 lookups, and any other id constructs c9.b_2
 * from the c9.d_2 set plus one shared c9.c_2.
 */
package app.components;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.Set;

import s8.b_2;
import s8.c_2;

import u7.d_2;
import u7.f_2;
import u7.s_2;

public final class ComponentFactory implements f_2 {
    public static final ComponentFactory TRANSPORT_FACTORY = new ComponentFactory(0);
    public static final ComponentFactory CONTEXT_FACTORY = new ComponentFactory(1);
    public static final ComponentFactory LIBRARY_SET_FACTORY = new ComponentFactory(2);
    /**
     * Any id other than 0 and 1 falls to the default branch, so 2 and any larger value behave the
     * same.
     */
    public final int factoryId;

    public ComponentFactory(int i) {
        this.factoryId = i;
    }

    @Override
    public final Object a(d_2 componentContainer) {
        switch (this.factoryId) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                return new b_2(((s_2) componentContainer).a(Context.class), ((s_2) componentContainer).b(c_2.class));
            default:
                Set set = ((s_2) componentContainer).b(c9.d_2.class);
                // Lazily created shared instance (double-checked locking)
                c9.c_2 instance = c9.c_2.o;
                if (instance == null) {
                    synchronized (c9.c_2.class) {
                        // Read again under the lock so that two threads that both saw null still
                        // create only one instance.
                        instance = c9.c_2.o;
                        if (instance == null) {
                            instance = new c9.c_2(0);
                            c9.c_2.o = instance;
                        }
                    }
                }
                return new c9.b_2(set, instance);
        }
    }
}
