// Stand-in for Unity LevelPlay's LevelPlayAdError, which no registry we use serves: only the members the app's
// merged classes call, with plain bodies.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
