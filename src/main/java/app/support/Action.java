/*
 * Declares an action that subclasses validate, run with possible I/O failure, and then apply to an
 * EventSink.
 */
package app.support;

import ads.nativead.AdmobLoadCallback;

import java.io.IOException;

public abstract class Action {

    public AdmobLoadCallback handler;
    public String tag;
    public boolean done;

    public abstract boolean isValid();
    public abstract void execute() throws IOException;
    public abstract void apply(EventSink sink);
}
