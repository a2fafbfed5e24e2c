// Stand-in for a Firebase Performance (ApplicationProcessState) internal (m_2 as the merged code names it; the SDK
// is not on our class path): only the members the app's merged classes call, with plain bodies.
package K7;

public enum m_2 {
    APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
