// Stand-in for a Cronet internal (UploadDataProviders' file channel provider, R8 name c_2; Cronet is not on the class
// path) that the merged class ads.reward.RewardAdHandler implements.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel a() throws IOException;
}
