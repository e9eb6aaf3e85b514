package collage

import android.graphics.Color

/**
 * How a composed picture is painted: the colour behind and between the pictures.
 */
class ComposeOptions(val backgroundColor: Int = Color.WHITE)
