// Stand-in for a Media3 UI (PlayerControlView) internal under the name the merged code gives it
// (playercontrols.TrackOptionsAdapter; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package playercontrols;

public class TrackOptionsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<SettingViewHolder> {
    public final PlayerControls controlView;

    public TrackOptionsAdapter(PlayerControls controlView) {
        this.controlView = controlView;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new SettingViewHolder(new android.widget.TextView(parent.getContext()), controlView);
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
