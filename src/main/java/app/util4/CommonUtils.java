/*
 * Static helpers that share no state: lookups from small int codes to names, string concatenation
 * shortcuts, type-dispatched release of resources, JSON number reading with strictness checks,
 * applying a visibility state to a View, and hash chaining. Most methods stand alone. readNumber
 * falls back to parseStrictDouble for its double cases, and both build their parse error text with
 * concatToBuilder so that the reader path can be appended last.
 */
package app.util4;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.gson.Strictness;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import app.checks.Preconditions;
import app.tag.Marker;
import app.dispatch2.VisibilityMapper;
import app.io.ClosableResource;
import app.json.JsonReader;
import app.json.JsonSyntaxError;
import app.logging.Logger;
import app.startup.JsonParseError;
import app.util3.ValueHelper;
import androidx.compose.ui.text.TextStyle;

public abstract class CommonUtils implements Marker {
    /**
     * Codes 1 to 9 map to constraint names; any other code reaches throw null, which raises a
     * NullPointerException.
     */
    public static String constraintName(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Mutates the caller's builder and returns its whole text, not just the appended part: a
     * builder holding "x=" with 5 and ';' returns "x=5;".
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending, as the parse errors
     * below do with the reader path.
     */
    public static StringBuilder concatToBuilder(String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(middle);
        sb.append(suffix);
        return sb;
    }

    /**
     * StringBuilder.append(Object) goes through String.valueOf, so a null fragment is written as
     * "null".
     */
    public static String concatWithObject(String prefix, Fragment value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatWithChar(String prefix, String middle, char ch) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(middle);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Null input returns at once; otherwise ValueHelper.handleValue runs, and the object itself is
     * not passed to it.
     */
    public static void releaseIfNotNull(Object obj) {
        if (obj == null) {
            return;
        }
        ValueHelper.handleValue();
    }

    /**
     * Double.valueOf accepts "NaN" and "Infinity" and turns overflowing text like "1e400" into
     * Infinity. These pass only when the reader is lenient; otherwise a JsonSyntaxError names the
     * path.
     */
    public static Double parseStrictDouble(String raw, JsonReader reader) throws IOException {
        // A NumberFormatException from Double.valueOf becomes a JsonParseError with text "Cannot
        // parse abc; at path " followed by the reader's path, keeping the original exception as
        // its cause.
        try {
            Double value = Double.valueOf(raw);
            if ((value.isInfinite() || value.isNaN()) && reader.getStrictness() != Strictness.LENIENT) {
                throw new JsonSyntaxError("JSON forbids NaN and infinities: " + value + "; at path " + reader.getPath(true));
            }
            return value;
        } catch (NumberFormatException e) {
            throw new JsonParseError(concatToBuilder("Cannot parse ", raw, "; at path ").append(reader.getPath(true)).toString(), e);
        }
    }

    /**
     * Dispatches on the runtime type, and the first matching check wins: close for AutoCloseable,
     * shutdown and wait for ExecutorService, recycle for TypedArray, release for
     * MediaMetadataRetriever and MediaDrm. Any other type goes to Logger.logUnsupported. The catch
     * rethrows whatever was thrown, unchanged.
     */
    public static void closeCursor(Cursor cursor) throws IOException {
        try {
            if (cursor instanceof AutoCloseable) {
                cursor.close();
                return;
            }
            if (cursor instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) cursor;
                // The common pool is shared by the whole process, so it is left running.
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean isTerminated = executorService.isTerminated();
                if (isTerminated) {
                    return;
                }
                executorService.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination. The first interrupt escalates to
                // shutdownNow, and later interrupts are absorbed while waiting continues.
                while (!isTerminated) {
                    try {
                        isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // awaitTermination clears the interrupt flag when it throws, so the flag is set
                // again here to let callers still see the interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
            if (cursor instanceof TypedArray) {
                ((TypedArray) cursor).recycle();
                return;
            }
            if (cursor instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) cursor).release();
                return;
            }
            if ((Object) cursor instanceof MediaDrm) {
                ((MediaDrm) (Object) cursor).release();
                return;
            }
            Logger.logUnsupported();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Same dispatch and shutdown rules as closeCursor, but for ClosableResource, and any exception
     * from close propagates to the caller.
     */
    public static void closeResource(ClosableResource closableResource) throws Exception {
        if (closableResource instanceof AutoCloseable) {
            closableResource.close();
            return;
        }
        if (closableResource instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) closableResource;
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }
            boolean isTerminated = executorService.isTerminated();
            if (isTerminated) {
                return;
            }
            executorService.shutdown();
            boolean interrupted = false;
            while (!isTerminated) {
                try {
                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        if (closableResource instanceof TypedArray) {
            ((TypedArray) closableResource).recycle();
            return;
        }
        if (closableResource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closableResource).release();
            return;
        }
        if ((Object) closableResource instanceof MediaDrm) {
            ((MediaDrm) (Object) closableResource).release();
            return;
        }
        Logger.logUnsupported();
    }

    /**
     * Skips leading non-letters and uppercases the first letter it finds: "1abc" gives "1Abc". If
     * that letter is already uppercase, or there is no letter at all (including ""), the string is
     * returned as is.
     */
    public static String capitalizeFirstLetter(String str) {
        int length = str.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            char ch = str.charAt(index);
            if (!Character.isLetter(ch)) {
                index++;
            } else {
                if (Character.isUpperCase(ch)) {
                    break;
                }
                char upperCase = Character.toUpperCase(ch);
                // For a leading letter only the tail after it is needed, so substring(0, index) is
                // skipped.
                if (index == 0) {
                    return upperCase + str.substring(1);
                }
                return str.substring(0, index) + upperCase + str.substring(index + 1);
            }
        }
        return str;
    }

    /**
     * Shifts by offset, scales, then adds base: value 5, offset 1, scale 2, base 10 gives (5 - 1)
     * * 2 + 10 = 18.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * Letter case is never changed. The separator goes before each uppercase char unless nothing
     * has been appended yet, so "fooBarBaz" with '_' gives "foo_Bar_Baz" and "FooBar" gives
     * "Foo_Bar".
     */
    public static String insertSeparatorBeforeUppercase(String str, char separator) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int index = 0; index < length; index++) {
            char ch = str.charAt(index);
            if (Character.isUpperCase(ch) && sb.length() != 0) {
                sb.append(separator);
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Runs Preconditions.checkMessage on the message first, then returns the new JsonParseError
     * rather than throwing it, so the caller decides whether to throw.
     */
    public static JsonParseError newParseErrorChecked(String message) {
        Preconditions.checkMessage(message);
        return new JsonParseError();
    }

    /**
     * Consumes one element and calls getClass on it. By the Iterator and Object contracts, an
     * empty iterator throws NoSuchElementException and a null element throws NullPointerException
     * before the exception is returned.
     */
    public static ClassCastException createClassCastException(Iterator<?> it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * Hash chaining where int overflow wraps silently: result 1, multiplier 31 and "a" (hash 97)
     * give (97 + 1) * 31 = 3038.
     */
    public static int combineHash(int result, int multiplier, String str) {
        return (str.hashCode() + result) * multiplier;
    }

    /**
     * Same formula as combineHash, using the style's hashCode, but here the object comes first in
     * the argument list.
     */
    public static int combineObjectHash(TextStyle keyedObject, int result, int multiplier) {
        return (keyedObject.hashCode() + result) * multiplier;
    }

    // Index 0 detaches the view from its parent; 1, 2 and 3 make it visible, gone and invisible.
    public static final void applyVisibility(View view, int state) {
        // VisibilityMapper.toIndex converts the state into the index that the branches below test;
        // any index outside 0 to 3 leaves the view untouched.
        int index = VisibilityMapper.toIndex(state);
        if (index == 0) {
            ViewParent parent = view.getParent();
            // A view with no parent, or whose parent is not a ViewGroup, stays where it is.
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                    viewGroup.toString();
                }
                viewGroup.removeView(view);
                return;
            }
            return;
        }
        if (index == 1) {
            if (FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            // 0, 8 and 4 are the values of View.VISIBLE, View.GONE and View.INVISIBLE.
            view.setVisibility(0);
        } else if (index == 2) {
            if (FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            view.setVisibility(8);
        } else {
            if (index != 3) {
                return;
            }
            if (FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            view.setVisibility(4);
        }
    }

    /**
     * Policy 1 reads a double directly, 2 wraps the raw text in a LazilyParsedNumber, 3 chooses
     * between Long and Double, and any other value parses a BigDecimal.
     */
    public static Number readNumber(int policy, JsonReader reader) throws IOException {
        if (policy == 1) {
            return reader.nextDouble();
        }
        if (policy != 2) {
            if (policy != 3) {
                String raw = reader.nextString();
                try {
                    // A parse failure produces the same "Cannot parse ...; at path ..."
                    // JsonParseError as parseStrictDouble.
                    return com.google.gson.internal.NumberLimits.parseBigDecimal(raw);
                } catch (NumberFormatException e) {
                    throw new JsonParseError(concatToBuilder("Cannot parse ", raw, "; at path ").append(reader.getPath(true)).toString(), e);
                }
            }
            String raw2 = reader.nextString();
            // indexOf(46) looks for the '.' char. "12" has none and becomes Long 12, while "1.5"
            // goes straight to a double. "1e3" has no dot, so Long.parseLong fails and it becomes
            // the Double 1000.0; a value that overflows a long falls back the same way.
            if (raw2.indexOf(46) >= 0) {
                return parseStrictDouble(raw2, reader);
            }
            try {
                return Long.parseLong(raw2);
            } catch (NumberFormatException e) {
                return parseStrictDouble(raw2, reader);
            }
        }
        return new LazilyParsedNumber(reader.nextString());
    }

    /**
     * Codes 1, 2 and 3 name journal modes. Any other code returns the four-letter text "null", not
     * a null reference.
     */
    public static String journalModeName(int mode) {
        return mode != 1 ? mode != 2 ? mode != 3 ? "null" : "WRITE_AHEAD_LOGGING" : "TRUNCATE" : "AUTOMATIC";
    }

    /**
     * Codes 1 to 6 name the steps in order from INITIALIZE to FINISHED; any other code returns the
     * text "null".
     */
    public static String workStepName(int step) {
        if (step == 1) {
            return "INITIALIZE";
        }
        if (step == 2) {
            return "RESOURCE_CACHE";
        }
        if (step == 3) {
            return "DATA_CACHE";
        }
        if (step == 4) {
            return "SOURCE";
        }
        if (step == 5) {
            return "ENCODE";
        }
        if (step != 6) {
            return "null";
        }
        return "FINISHED";
    }

    /**
     * Codes 1 to 5 run from Measuring to Idle; any other code returns the text "null".
     */
    public static String layoutStateName(int state) {
        return state != 1 ? state != 2 ? state != 3 ? state != 4 ? state != 5 ? "null" : "Idle" : "LookaheadLayingOut" : "LayingOut" : "LookaheadMeasuring" : "Measuring";
    }
}
