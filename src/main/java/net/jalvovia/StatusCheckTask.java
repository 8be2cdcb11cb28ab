/*
 * Parses a DavRequest response according to kind: 0 yields an existence check, 1 the response
 * text, any other value null.
 */
package net.jalvovia;

import app.tls.ObservableUtils;

import errors.DavException;

import dav.DavRequest;

public final class StatusCheckTask extends ObservableUtils
{
    public final int kind;

    public StatusCheckTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object parse(final DavRequest req) throws DavException {
        switch (kind) {
            case 0:
                final int sc = req.statusCode;
                // Only a non-2xx 404 means "does not exist"
                if (sc >= 200 && sc <= 299 || sc != 404) {
                    ObservableUtils.drain(req);
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            case 1:
                ObservableUtils.drain(req);
                return req.text();
            default:
                ObservableUtils.drain(req);
                return null;
        }
    }
}
