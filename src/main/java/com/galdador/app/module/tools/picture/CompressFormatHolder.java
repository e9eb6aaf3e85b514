/*
 * Exposes every Bitmap.CompressFormat constant as a typed, ordered Kotlin EnumEntries list in one
 * static field.
 */
package com.galdador.app.module.tools.picture;

import android.graphics.Bitmap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class CompressFormatHolder {
    public static final EnumEntries<Bitmap.CompressFormat> formats = EnumEntriesKt.enumEntries(Bitmap.CompressFormat.values());
}
