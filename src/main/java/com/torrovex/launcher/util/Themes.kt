/*
 * Reads a system UI version property by reflection on Android's hidden SystemProperties class.
 */
package com.torrovex.launcher.util

object Themes {
    /** The MIUI version from ro.miui.ui.version.name ("V12" gives 12); 0 when absent. */
    @JvmStatic
    fun getMiuiVersion(): Int {
        val name = try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                .invoke(null, "ro.miui.ui.version.name") as String?
        } catch (e: Exception) {
            // Any reflection failure falls back to 0; "V12.5" also gives 0, because toIntOrNull
            // rejects the dot.
            null
        }
        return name?.removePrefix("V")?.toIntOrNull() ?: 0
    }
}
