/*
 * Empty abstract base extending ObservableUtils, adding no members.
 */
package net.jalvovia;

import app.tls.ObservableUtils;

public abstract class ResponseTask extends ObservableUtils
{}
