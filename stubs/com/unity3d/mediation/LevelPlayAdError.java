// Stand-in for Unity LevelPlay's LevelPlayAdError (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
