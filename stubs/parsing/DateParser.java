// Stand-in for a media3 internal parser (the xs:dateTime UTC timing parser of DashMediaSource) under the name the merged
// class app.adapters.MultiCallbackAdapter passes to the UTC timing resolver.
package parsing;

public class DateParser {
    public final int kind;

    public DateParser(int kind) {
        this.kind = kind;
    }
}
