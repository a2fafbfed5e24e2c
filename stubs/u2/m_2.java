// Stand-in for an androidx.webkit internal (JavaScriptReplyProxyImpl, R8 name u2.m_2; androidx.webkit is not on the
// class path) as background.BackgroundJob (kind 4) builds it: a is the boundary proxy.
package u2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class m_2 {
    public JsReplyProxyBoundaryInterface a;
}
