package ads.model

/**
 * What a face detection is for; it decides which callback gets the faces (see FaceCallback). A template or an
 * uploaded picture is detected as TARGET, which is IMAGE: one face goes to the single-face callback, several to
 * the multi-face one.
 */
enum class ActionTarget {
    IMAGE, FACE, GALLERY, MULTI_SWAP_TARGET, NOTHING;

    companion object {
        @JvmField
        val TARGET = IMAGE

        /** A swap's source picture: its first face. */
        @JvmField
        val SOLO_SWAP_SOURCE = GALLERY
    }
}
