// Stand-in for a InMobi SDK internal (j8_2 as the merged code names it), not served by any registry: only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class j8_2 {
}
