/*
 * Wraps text in Unicode direction marks and embeddings so it keeps its own direction inside a
 * left-to-right or right-to-left context. unicodeWrap finds the text's direction with the
 * FIRST_STRONG_LTR heuristic and adds an embedding when that differs from the context. It also
 * adds LRM or RLM before and after the text, based on getEntryDirection, which scans forward, and
 * getExitDirection, which scans backward. An instance holds only the context flag, so the two
 * shared instances cover both contexts.
 */
package text.compat;

import bidi.DirectionHeuristic;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    /**
     * LRM is U+200E and RLM is U+200F, the Unicode left-to-right and right-to-left marks.
     */
    public static final String LRM;
    public static final String RLM;
    public final boolean isRtlContext;

    static {
        DirectionHeuristic firstStrong = TextDirectionHeuristics.FIRST_STRONG_LTR;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }

    public BidiFormatter(boolean isRtlContext) {
        DirectionHeuristic ltr = TextDirectionHeuristics.LTR_DIRECTION;
        this.isRtlContext = isRtlContext;
    }

    // Directionality codes: 0 = L, 1 = R, 2 = AL, 9 = BN, 14/15 = LRE/LRO, 16/17 = RLE/RLO, 18 = PDF.
    // Returns -1 for left-to-right, 1 for right-to-left, 0 when unknown.
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.index = 0;
        int firstLevel = 0;
        int embeddingDirection = 0;
        int level = 0;
        while (true) {
            int index = scanner.index;
            if (index >= scanner.length || firstLevel != 0) {
                break;
            }
            CharSequence text = scanner.text;
            byte directionality;
            // A high surrogate is read as one code point, and the index moves past its char count:
            // 2 for a valid pair, 1 if unpaired.
            if (Character.isHighSurrogate(scanner.lastChar = text.charAt(index))) {
                int codePointAt = Character.codePointAt(text, scanner.index);
                int current = scanner.index;
                scanner.index = Character.charCount(codePointAt) + current;
                directionality = Character.getDirectionality(codePointAt);
            } else {
                scanner.index++;
                char lastChar = scanner.lastChar;
                // Characters below U+0700 use the scanner's cache table instead of
                // Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = DirectionalityScanner.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // At depth 0 the first strong character decides, so "abc" gives -1; boundary-neutral
            // characters (9) are skipped.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    // Openers raise the depth and record their direction; PDF lowers it and clears
                    // the record.
                    switch (directionality) {
                        case 14:
                        case 15:
                            level++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            level++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            level--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (level == 0) {
                    return 1;
                }
            } else if (level == 0) {
                return -1;
            }
            // Any other class, or a strong character inside an embedding, lands here. At depth 0
            // scanning goes on; above 0 the loop ends and keeps that depth.
            firstLevel = level;
        }
        // A still-recorded opener direction is returned directly: RLE then "a" gives 1.
        if (firstLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Otherwise it walks back to the opener at that depth. For LRE, RLE, PDF, "x", the
            // scan stops at depth 1 on "x". Walking back, PDF raises the depth to 2, RLE fails the
            // match and lowers it to 1, and LRE matches at depth 1 and returns -1.
            while (scanner.index > 0) {
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstLevel == level) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstLevel == level) {
                            return 1;
                        }
                        break;
                    case 18:
                        level++;
                        continue;
                    default:
                        continue;
                }
                level--;
            }
        }
        // Empty text, or text such as "123" with no strong character and no embedding, gives 0.
        return 0;
    }

    // Scans backwards from the end of the text; same codes and results as getEntryDirection.
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        // Starts past the last character and steps back with previousDirectionality. level is the
        // embedding depth counted from the end, so PDF raises it and an opener lowers it.
        scanner.index = scanner.length;
        int level = 0;
        outer: while (true) {
            // strongLevel starts at 0. While it is still 0, it takes the depth of each content
            // character met that does not decide the result, and an opener at that depth then
            // gives the answer.
            int strongLevel = level;
            while (scanner.index > 0) {
                byte directionality = scanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    // The match also holds with both at 0, so text ending in RLE
                                    // gives 1.
                                    if (strongLevel == level) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (strongLevel == level) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    level++;
                                    continue;
                                default:
                                    if (strongLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            level--;
                        }
                        continue;
                    }
                    // A strong character returns only at depth 0, as in "abc" giving -1. Inside an
                    // embedding it only records the depth: RLE "xyz" PDF records depth 1 at "z",
                    // and RLE then returns 1.
                    if (level != 0) {
                        if (strongLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (level == 0) {
                    return -1;
                }
                if (strongLevel == 0) {
                    continue outer;
                }
            }
            return 0;
        }
    }

    /**
     * Returns null for null input. Otherwise it returns a new builder holding an optional leading
     * mark, the text (possibly inside an embedding) and an optional trailing mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        DirectionHeuristic firstStrong = TextDirectionHeuristics.FIRST_STRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = firstStrong.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean startsRtl = (isRtl ? TextDirectionHeuristics.RTL_DIRECTION : TextDirectionHeuristics.LTR_DIRECTION).isRtl(charSequence, charSequence.length());
        String suffix = "";
        String rlm = RLM;
        String lrm = LRM;
        boolean rtlContext = this.isRtlContext;
        // The leading mark can only be LRM in an LTR context and RLM in an RTL context.
        // getEntryDirection runs only when the startsRtl test has not already settled the choice,
        // through short-circuiting.
        spannableStringBuilder.append(!rtlContext && (startsRtl || getEntryDirection(charSequence) == 1) ? lrm : rtlContext && (!startsRtl || getEntryDirection(charSequence) == -1) ? rlm : "");
        // When the text's direction differs from the context, it is wrapped in RLE (U+202B) or LRE
        // (U+202A) and closed with PDF (U+202C). For example, an LTR context with isRtl true gives
        // RLE, text, PDF.
        if (isRtl != rtlContext) {
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        DirectionHeuristic heuristic = isRtl ? TextDirectionHeuristics.RTL_DIRECTION : TextDirectionHeuristics.LTR_DIRECTION;
        boolean endsRtl = heuristic.isRtl(charSequence, charSequence.length());
        // The trailing mark mirrors the leading one using the exit direction; with no match the
        // suffix stays empty.
        if (!rtlContext && (endsRtl || getExitDirection(charSequence) == 1)) {
            suffix = lrm;
        } else if (rtlContext && (!endsRtl || getExitDirection(charSequence) == -1)) {
            suffix = rlm;
        }
        spannableStringBuilder.append((CharSequence) suffix);
        return spannableStringBuilder;
    }
}
