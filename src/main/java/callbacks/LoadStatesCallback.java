package callbacks;

import kotlin.jvm.functions.Function1;

/** The record text list's callback: it gets the tapped record. */
public interface LoadStatesCallback extends Function1<Object, Object> {
}
