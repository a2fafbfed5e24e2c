// Stand-in for an InMobi SDK internal class (com.inmobi.media, R8 name D7): a native asset, as ClickDispatcher kind 0
// passes it.
package com.inmobi.media;

public class D7_2 {
}
