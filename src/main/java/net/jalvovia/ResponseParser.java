/*
 * Turns a DavRequest's response into a result object, possibly throwing IOException.
 */
package net.jalvovia;

import java.io.IOException;

import dav.DavRequest;

public interface ResponseParser
{
    Object parse(DavRequest request) throws IOException;
}
