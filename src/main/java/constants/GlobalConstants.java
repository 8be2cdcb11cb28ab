/*
 * Holds one shared Flag constant, built from the value 26.
 */
package constants;

import gesture.Flag;

public abstract class GlobalConstants {

    public static final Flag FLAG = new Flag(26);
}
