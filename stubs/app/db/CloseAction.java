// Stand-in for a Room internal (the close action of a close barrier) under the name the merged class
// ads.nativead.NativeAdHolder (kind 15) uses.
package app.db;

public interface CloseAction {
    void run();
}
