// Stand-in for an ML Kit common internal (MlKitContext's context component; ML Kit common is not served) under the name
// the merged class ads.reward.RewardAdHandler creates.
package components;

import android.content.Context;

public class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
