/*
 * Pairs a candidate photo's uri, date and size with its Laplacian blur variance and its 64-bit
 * average hash; toString prints all five fields.
 */
package com.galdador.app.module.first

internal data class ImageFeature(
    val uri: String,
    val dateMillis: Long,
    val sizeBytes: Long,
    val blurVariance: Double,
    val hash: Long
) {
    override fun toString(): String =
        "Feature(uri=" + uri + ", dateMillis=" + dateMillis + ", sizeBytes=" + sizeBytes +
            ", blurVariance=" + blurVariance + ", hash=" + hash + ")"
}
