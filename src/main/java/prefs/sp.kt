package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file. PreferenceStore hands out the same file, so a flag written
 * here (READ_AND_AGREE) is read there.
 */
fun Context.sp(): SharedPreferences = PreferenceStore.getPreferences(this)
