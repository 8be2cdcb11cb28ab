/*
 * Stand-in for the Xposed framework's service (a host that does not run here): a Binder that
 * answers the transactions the app makes, from the module scope it holds. Transaction 11 returns
 * the scope as a string list, after the interface token check Binder stubs make.
 */
package io.github.libxposed.service;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class FrameworkServiceStub extends Binder {
    public static final String DESCRIPTOR = "io.github.libxposed.service.IXposedService";
    public static final int TRANSACTION_GET_SCOPE = 11;

    public final List<String> scope;

    public FrameworkServiceStub(List<String> scope) {
        this.scope = new ArrayList<>(scope);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != TRANSACTION_GET_SCOPE) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        reply.writeStringList(scope);
        return true;
    }
}
