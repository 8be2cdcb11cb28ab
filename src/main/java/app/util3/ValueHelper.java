/*
 * Gathers static helpers that build an exception message by appending parts to a prefix and then
 * throw it. The instance side has a type field that picks a behaviour. convert maps a double
 * through one of six curves for types 18 to 23 and returns any other value unchanged, while apply
 * only casts its target according to type. The throw helpers are declared void but never return
 * normally.
 */
package app.util3;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;

public final class ValueHelper implements Callback, app.component.ComponentBinder, app.color.ValueConverter {
    /**
     * Selects the branch in apply (3 versus any other value) and in convert (18 to 23, with
     * anything else passing through).
     */
    public final int type;

    public ValueHelper(int type) {
        this.type = type;
    }

    /**
     * Wraps e as the cause, so a checked exception can escape a method without a throws clause.
     */
    public static void rethrowAsRuntime(Throwable e) {
        throw new RuntimeException(e);
    }

    /**
     * Parts are appended in order with no separators, so any spacing must be inside message or the
     * parts themselves.
     */
    public static void throwIllegalStateFour(String message, Object part1, Object part2, Object part3, Object part4) {
        String result = new StringBuilder(message)
                .append(part1)
                .append(part2)
                .append(part3)
                .append(part4)
                .toString();
        throw new IllegalStateException(result);
    }

    public static void throwIllegalArgumentBuilder(StringBuilder message, Object suffix) {
        String msg = message.append(suffix).toString();
        throw new IllegalArgumentException(msg);
    }

    public static void throwIllegalArgumentFour(String message, Object part1, Object part2, Object part3, Object part4) {
        String result = new StringBuilder(message)
                .append(part1)
                .append(part2)
                .append(part3)
                .append(part4)
                .toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwIllegalArgumentThree(String message, Object part1, Object part2, Object part3) {
        String result = new StringBuilder(message)
                .append(part1)
                .append(part2)
                .append(part3)
                .toString();
        throw new IllegalArgumentException(result);
    }

    /**
     * charCode is appended as a char after suffix: message "bad ", suffix "x" and charCode 65 give
     * "bad xA".
     */
    public static void throwIllegalArgumentChar(int charCode, Object suffix, String message) {
        String result = new StringBuilder(message).append(suffix).append((char) charCode).toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwIllegalArgumentAfter(Object suffix, String message) {
        String result = new StringBuilder(message).append(suffix).toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwIoException(Object suffix, String message) throws IOException {
        String result = new StringBuilder(message).append(suffix).toString();
        throw new IOException(result);
    }

    public static void throwIllegalArgumentPrefix(Object suffix, String message) {
        String result = new StringBuilder(message).append(suffix).toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwFileNotFound(Object suffix, String message) throws FileNotFoundException {
        String result = new StringBuilder(message).append(suffix).toString();
        throw new FileNotFoundException(result);
    }

    public static void throwIllegalStateInt(int value, String message) {
        String result = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(result);
    }

    /**
     * value.toString() is the whole message, so a null value throws NullPointerException instead.
     */
    public static void throwIllegalStateObject(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void throwIllegalStateAfter(Object suffix, String message) {
        String result = new StringBuilder(message).append(suffix).toString();
        throw new IllegalStateException(result);
    }

    public static void throwIllegalArgumentTwo(String message, Object part1, Object part2) {
        String result = new StringBuilder(message).append(part1).append(part2).toString();
        throw new IllegalArgumentException(result);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElementMessage(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Parts are appended as message, index, suffix, size, ", size: " and bound. For example,
     * message "Index: ", index 5, suffix ", length: ", size 3 and bound 4 give "Index: 5, length:
     * 3, size: 4".
     */
    public static void throwIndexOutOfBounds(int index, int size, int bound, Object suffix, String message) {
        String result = new StringBuilder(message)
                .append(index)
                .append(suffix)
                .append(size)
                .append(", size: ")
                .append(bound)
                .toString();
        throw new IndexOutOfBoundsException(result);
    }

    public static void throwIllegalStateAfterToString(Object suffix, String message) {
        String result = new StringBuilder(message).append(suffix).toString().toString();
        throw new IllegalStateException(result);
    }

    @Override
    public void apply(app.component.Component target, app.prefs.BooleanPreference prefs) {
        // Only casts the target to the class its type expects, so a target of another class throws
        // ClassCastException; the default branch also reads tokensPreference.
        switch (this.type) {
            case 3: {
                app.component.UrlComponent urlTextView = (app.component.UrlComponent) target;
                break;
            }
            default: {
                app.prefs.TokensPreference tokensPref = ((app.component.TokensComponent) target).tokensPreference;
                break;
            }
        }
    }

    @Override
    public double convert(double value) {
        double result;
        switch (this.type) {
            // Piecewise curve: below the threshold magnitude the result scales linearly, and above
            // it a power of 1/2.4 is shifted and scaled. copySign restores the sign of value, so
            // the curve is odd.
            case 18: {
                double magnitude = value < 0.0d ? -value : value;
                if (magnitude >= 0.0031308049535603718d) {
                    result = (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
                } else {
                    result = magnitude / 0.07739938080495357d;
                }
                return Math.copySign(result, value);
            }
            // Inverse of type 18. For example, 0.5 gives (0.94787 × 0.5 + 0.05213)^2.4 =
            // 0.5261^2.4 ≈ 0.214, and type 18 maps 0.214 back to 0.5. Below 0.04045 the value is
            // multiplied by 0.0774, so 0.01 gives 0.000774, and 0.04045 × 0.0774 equals type 18's
            // threshold of 0.0031308, so the two pieces meet.
            case 19: {
                double magnitude = value < 0.0d ? -value : value;
                if (magnitude >= 0.04045d) {
                    result = Math.pow(0.9478672985781991d * magnitude + 0.05213270142180095d, 2.4d);
                } else {
                    result = magnitude * 0.07739938080495357d;
                }
                return Math.copySign(result, value);
            }
            // Types 20 to 23 delegate to ColorCurves: 20 and 21 pass curveParams to the forward
            // and inverse functions, and 22 and 23 pass secondCurveParams to the second pair.
            case 20: {
                float[] table = app.color.ColorCurves.defaultTable;
                return app.color.ColorCurves.curveForward(app.color.ColorCurves.curveParams, value);
            }
            case 21: {
                float[] table = app.color.ColorCurves.defaultTable;
                return app.color.ColorCurves.curveInverse(app.color.ColorCurves.curveParams, value);
            }
            case 22: {
                float[] table = app.color.ColorCurves.defaultTable;
                return app.color.ColorCurves.secondCurveForward(app.color.ColorCurves.secondCurveParams, value);
            }
            case 23: {
                float[] table = app.color.ColorCurves.defaultTable;
                return app.color.ColorCurves.secondCurveInverse(app.color.ColorCurves.secondCurveParams, value);
            }
            default:
                return value;
        }
    }

    /** A required value is missing, as a view binding reports a missing view. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** A held value needs nothing released: it is left to the garbage collector. */
    /** Throws NoSuchElementException: an iterator stepped past its end. */
    public static void fail() {
        throwNoSuchElement();
    }

    /**
     * The body is empty, so a call has no effect, and the same holds for handleValue.
     */
    public static void reset() {
    }

    public static void handleValue() {
    }

    /** A state the code does not expect, written to the log. */
    public static void log(String message) {
        android.util.Log.w("ValueHelper", message);
    }

    /**
     * owner is accepted but not stored; only type is kept, as with the one-argument constructor.
     */
    public ValueHelper(app.base.Owner owner, int type) {
        this.type = type;
    }
}
