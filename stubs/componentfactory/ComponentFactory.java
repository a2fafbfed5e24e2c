// Stand-in for an ML Kit common internal (a component factory) under the name the merged class
// ads.reward.RewardAdHandler implements.
package componentfactory;

import components.ContextComponent;

public interface ComponentFactory {
    ContextComponent create();
}
