/*
 * Builds one shared LazyListState when the class loads, with an empty item list, zero offsets, a
 * no-op spec and a coroutine scope on the default dispatcher.
 */
package app.list;

import rc.ScopeFactory;
import kotlin.collections.EmptyList;
import app.coroutine.DispatcherHolder;
import wc.ChannelScope;
import z2.Density;
import z2.TimeSpan;

public abstract class Defaults {

    public static final LazyListState DEFAULT_STATE;

    static {
        NoopSpec spec = new NoopSpec();
        ChannelScope scope = ScopeFactory.create(DispatcherHolder.DEFAULT);
        Density clock = com.bumptech.glide.u6e6u6d6u6e2.ۦۖ۫();
        // The span is built from the components 0, 0 and 15 and is passed to the state together
        // with the clock.
        long span = TimeSpan.of(0, 0, 15);
        DEFAULT_STATE = new LazyListState(null, 0, false, 0.0F, spec, 0.0F, false, scope, clock, span,
                EmptyList.INSTANCE, 0, 0, 0, 1, 0, 0);
    }

}
