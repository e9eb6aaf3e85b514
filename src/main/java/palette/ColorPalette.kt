package palette

/**
 * The watermark text colours, the first being the default.
 */
object ColorPalette {
    @JvmField
    val COLORS: List<Int> = listOf(
        0xFFFFFFFF.toInt(), 0xFF000000.toInt(), 0xFFFF3B30.toInt(), 0xFFFF9500.toInt(),
        0xFFFFCC00.toInt(), 0xFF34C759.toInt(), 0xFF5AC8FA.toInt(), 0xFF007AFF.toInt(),
        0xFFAF52DE.toInt(), 0xFFFF2D55.toInt(), 0xFF8E8E93.toInt(),
    )
}
