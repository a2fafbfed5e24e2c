/*
 * Builds four shared DirectionHeuristic instances once at class load. Two have no classifier and
 * hold a fixed false or true flag; the other two use BidiClassifier.INSTANCE with false or true.
 * BidiFormatter reads them when wrapping text.
 */
package text.compat;

import bidi.DirectionHeuristic;

public abstract class TextDirectionHeuristics {
    public static final DirectionHeuristic FIRST_STRONG_LTR;
    public static final DirectionHeuristic FIRST_STRONG_RTL;
    public static final DirectionHeuristic LTR_DIRECTION;
    public static final DirectionHeuristic RTL_DIRECTION;

    static {
        LTR_DIRECTION = new DirectionHeuristic(null, false);
        RTL_DIRECTION = new DirectionHeuristic(null, true);
        BidiClassifier bidiClassifier = BidiClassifier.INSTANCE;
        FIRST_STRONG_LTR = new DirectionHeuristic(bidiClassifier, false);
        FIRST_STRONG_RTL = new DirectionHeuristic(bidiClassifier, true);
    }
}
