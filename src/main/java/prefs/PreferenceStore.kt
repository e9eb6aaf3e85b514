/*
 * Opens the app's private preferences file by name. Going through the application context yields
 * the same file from any Context.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

object PreferenceStore {
    const val NAME = "app_preferences"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
}
