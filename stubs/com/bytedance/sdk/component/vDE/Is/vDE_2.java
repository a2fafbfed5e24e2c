// Stand-in for a Pangle (ByteDance) SDK internal (its network call, R8 name vDE_2; the SDK is not served) as the merged
// class app.wrap.ObjectWrapper receives it in its download callback.
package com.bytedance.sdk.component.vDE.Is;

public class vDE_2 {
}
