/*
 * Holds shared save/restore objects that the static initializer builds once, when the class is
 * first used. Each field pairs a saving part with a restoring part, either wrapped in u6e6u6d7u6df
 * with the constant 4 or bundled in an OpPair. The numbers in a field's name are the ids given to
 * its two parts, in save-then-restore order. The class is abstract and has only static members, so
 * callers read the fields directly. applyOrFalse is a separate helper that runs a state function
 * over an optional value.
 */
package ops;

import androidx.fragment.app.u6e6u6d7u6df;
import app.state.AppState;
import app.state.StateFunction;
import restorers.RestoreLambda;
import savers.SaveLambda;

public abstract class OpTable {
    public static final u6e6u6d7u6df saver2And4;
    public static final u6e6u6d7u6df saver14And16;
    public static final u6e6u6d7u6df saver21And18;
    public static final u6e6u6d7u6df saver23And19;
    public static final u6e6u6d7u6df saver0And1;
    public static final u6e6u6d7u6df saver11And12;
    public static final u6e6u6d7u6df saver22And20;
    public static final u6e6u6d7u6df saver24And21;
    public static final u6e6u6d7u6df saver25AndLambda21;
    public static final u6e6u6d7u6df lambdaSaver26And23;
    public static final u6e6u6d7u6df lambdaSaver27And24;
    public static final u6e6u6d7u6df lambdaSaver28And25;
    public static final u6e6u6d7u6df lambdaSaver29And26;
    public static final u6e6u6d7u6df saver1AndLambda27;
    public static final u6e6u6d7u6df saver4AndLambda29;
    public static final OpPair defaultPair;
    public static final OpPair pair5And0;
    public static final OpPair pair6And2;
    public static final OpPair pair7And3;
    public static final u6e6u6d7u6df saver8And5;
    public static final u6e6u6d7u6df saver9And6;
    public static final OpPair pair10And7;
    public static final OpPair pair12And8;
    public static final OpPair pair13And9;
    public static final u6e6u6d7u6df saver15And10;
    public static final u6e6u6d7u6df saver16And11;
    public static final u6e6u6d7u6df saver17And13;
    public static final OpPair pair18And14;
    public static final OpPair pair19And15;
    public static final OpPair pair20And17;

    static {
        // Constructed but not stored.
        new u6e6u6d7u6df(new SaveLambda(25), 4, new RestoreLambda(22));
        // Every u6e6u6d7u6df here receives the same 4 as its middle argument; only the save and
        // restore parts differ between fields.
        saver2And4 = new u6e6u6d7u6df(new SaveOp(2), 4, new RestoreOp(4));
        saver14And16 = new u6e6u6d7u6df(new SaveOp(14), 4, new RestoreOp(16));
        saver21And18 = new u6e6u6d7u6df(new SaveOp(21), 4, new RestoreOp(18));
        saver23And19 = new u6e6u6d7u6df(new SaveOp(23), 4, new RestoreOp(19));
        saver0And1 = new u6e6u6d7u6df(new SaveOp(0), 4, new RestoreOp(1));
        saver11And12 = new u6e6u6d7u6df(new SaveOp(11), 4, new RestoreOp(12));
        saver22And20 = new u6e6u6d7u6df(new SaveOp(22), 4, new RestoreOp(20));
        saver24And21 = new u6e6u6d7u6df(new SaveOp(24), 4, new RestoreOp(21));
        // The name prefix shows the classes used. lambdaSaver fields use SaveLambda with
        // RestoreLambda, while a saver field with Lambda before its second number uses SaveOp with
        // RestoreLambda. Because of this, one number can appear with both classes, as 21 does for
        // RestoreOp and RestoreLambda.
        saver25AndLambda21 = new u6e6u6d7u6df(new SaveOp(25), 4, new RestoreLambda(21));
        lambdaSaver26And23 = new u6e6u6d7u6df(new SaveLambda(26), 4, new RestoreLambda(23));
        lambdaSaver27And24 = new u6e6u6d7u6df(new SaveLambda(27), 4, new RestoreLambda(24));
        lambdaSaver28And25 = new u6e6u6d7u6df(new SaveLambda(28), 4, new RestoreLambda(25));
        lambdaSaver29And26 = new u6e6u6d7u6df(new SaveLambda(29), 4, new RestoreLambda(26));
        saver1AndLambda27 = new u6e6u6d7u6df(new SaveOp(1), 4, new RestoreLambda(27));
        // Constructed but not stored.
        new u6e6u6d7u6df(new SaveOp(3), 4, new RestoreLambda(28));
        saver4AndLambda29 = new u6e6u6d7u6df(new SaveOp(4), 4, new RestoreLambda(29));
        // This is the only pair built from singleton instances rather than numbered ones; every
        // other OpPair field uses SaveOp and RestoreOp ids.
        defaultPair = new OpPair(DefaultSaveOp.INSTANCE, DefaultRestoreOp.INSTANCE);
        pair5And0 = new OpPair(new SaveOp(5), new RestoreOp(0));
        pair6And2 = new OpPair(new SaveOp(6), new RestoreOp(2));
        pair7And3 = new OpPair(new SaveOp(7), new RestoreOp(3));
        saver8And5 = new u6e6u6d7u6df(new SaveOp(8), 4, new RestoreOp(5));
        saver9And6 = new u6e6u6d7u6df(new SaveOp(9), 4, new RestoreOp(6));
        pair10And7 = new OpPair(new SaveOp(10), new RestoreOp(7));
        pair12And8 = new OpPair(new SaveOp(12), new RestoreOp(8));
        pair13And9 = new OpPair(new SaveOp(13), new RestoreOp(9));
        saver15And10 = new u6e6u6d7u6df(new SaveOp(15), 4, new RestoreOp(10));
        saver16And11 = new u6e6u6d7u6df(new SaveOp(16), 4, new RestoreOp(11));
        saver17And13 = new u6e6u6d7u6df(new SaveOp(17), 4, new RestoreOp(13));
        pair18And14 = new OpPair(new SaveOp(18), new RestoreOp(14));
        pair19And15 = new OpPair(new SaveOp(19), new RestoreOp(15));
        pair20And17 = new OpPair(new SaveOp(20), new RestoreOp(17));
    }

    /**
     * Applies the function to a non-null value; falls back to {@code Boolean.FALSE}
     * when the value or the result is null.
     */
    public static final Object applyOrFalse(Object value, StateFunction stateFunction, AppState appState) {
        // A null value skips the function entirely, so stateFunction is not called and the result
        // is Boolean.FALSE.
        if (value != null) {
            // The state is passed first and the value second.
            Object apply = stateFunction.apply(appState, value);
            // A null result is also mapped to FALSE, so this method never returns null.
            if (apply != null) {
                return apply;
            }
        }
        return Boolean.FALSE;
    }
}
