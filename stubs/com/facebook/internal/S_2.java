// Stand-in for a Facebook SDK internal (S_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package com.facebook.internal;

public class S_2 extends android.app.Dialog {
    public S_2(android.content.Context context) {
        super(context);
    }

    /** The redirect URL, the completion listener and the dialog's state. */
    public String b = "fbconnect://success";
    public CompletionListener c;
    public boolean i;
    public boolean j;
    public boolean k;
    public android.app.ProgressDialog e;
    public android.webkit.WebView g;
    public android.view.View d;
    public android.view.View f;
    /** The error the dialog was failed with. */
    public Throwable error;

    /** The URL's query and fragment parameters. */
    public android.os.Bundle c(String url) {
        android.net.Uri uri = android.net.Uri.parse(url.replace("#", "?"));
        android.os.Bundle values = new android.os.Bundle();
        for (String name : uri.getQueryParameterNames()) {
            values.putString(name, uri.getQueryParameter(name));
        }
        return values;
    }

    /** Fails the dialog with the error and closes it. */
    public void e(Throwable error) {
        this.error = error;
        dismiss();
    }

    /** Hears the dialog's result. */
    public interface CompletionListener {
        void a(android.os.Bundle values, Throwable error);
    }
}
