// Stand-in for a Tapjoy SDK internal (Wire's ProtoWriter over a message writer) under the name g8.LoadHomeDataUseCase
// that the merged class U0.HomeAdHolder passes to the event adapter (not the app's home-data use case).
package g8;

public class LoadHomeDataUseCase {
    public final Object writer;

    public LoadHomeDataUseCase(Object writer) {
        this.writer = writer;
    }
}
