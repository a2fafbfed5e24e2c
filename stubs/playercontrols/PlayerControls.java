// Stand-in for a Media3 UI (PlayerControlView) internal under the name the merged code gives it
// (playercontrols.PlayerControls; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package playercontrols;

public class PlayerControls extends android.widget.FrameLayout {
    public boolean fullscreen;
    public playback.PlayerHandle player;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();
    public final android.widget.PopupWindow settingsWindow = new android.widget.PopupWindow();
    public final android.view.View settingsButton;
    public TrackOptionsAdapter speedAdapter;
    public TrackOptionsAdapter trackSelectionAdapter;

    public PlayerControls(android.content.Context context) {
        super(context);
        settingsButton = new android.view.View(context);
    }

    public void updateFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** Shows the settings window with the adapter's rows, anchored at the view. */
    public void displaySettingsWindow(androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter, android.view.View anchor) {
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(getContext());
        list.setAdapter(adapter);
        settingsWindow.setContentView(list);
        settingsWindow.showAsDropDown(anchor);
    }

    /** The settings rows' texts under their titles. */
    public static class SettingsAdapter {
        public final String[] subtexts = new String[2];
    }
}
