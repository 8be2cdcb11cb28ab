package app.convert;

import androidx.work.impl.model.WorkTypeConverters;

import java.util.LinkedHashSet;

import app.network.RequiredNetwork;
import app.util4.BackupState;

/** WorkManager's WorkTypeConverters: stored column values to a work spec's fields. */
public final class WorkSpecConverters {
    private WorkSpecConverters() {
    }

    public static BackupState toState(int value) {
        return new BackupState(WorkTypeConverters.intToState(value));
    }

    public static int toBackoffPolicy(int value) {
        return WorkTypeConverters.intToBackoffPolicy(value).ordinal();
    }

    public static int toOutOfQuotaPolicy(int value) {
        return WorkTypeConverters.intToOutOfQuotaPolicy(value).ordinal();
    }

    public static int toNetworkType(int value) {
        return WorkTypeConverters.intToNetworkType(value).ordinal();
    }

    // WorkTypeConverters' own names of the conversions above, as WorkSpecQuery calls them.
    public static BackupState intToState(int value) {
        return toState(value);
    }

    public static int intToBackoffPolicy(int value) {
        return toBackoffPolicy(value);
    }

    public static int intToOutOfQuotaPolicy(int value) {
        return toOutOfQuotaPolicy(value);
    }

    public static RequiredNetwork toNetworkRequest(byte[] bytes) {
        return new RequiredNetwork(bytes);
    }

    public static LinkedHashSet toContentUriTriggers(byte[] bytes) {
        return new LinkedHashSet(WorkTypeConverters.byteArrayToSetOfTriggers(bytes));
    }
}
