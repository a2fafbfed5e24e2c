// Stand-in for a Media3 UI (PlayerControlView) internal under the name the merged code gives it
// (playercontrols.SettingViewHolder; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package playercontrols;

public class SettingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final PlayerControls controlView;

    public SettingViewHolder(android.view.View itemView, PlayerControls controlView) {
        super(itemView);
        this.controlView = controlView;
    }
}
