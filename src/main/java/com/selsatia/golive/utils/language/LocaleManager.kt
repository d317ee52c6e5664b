package com.selsatia.golive.utils.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the chosen app language in SharedPreferences; the device language until one is chosen.
 */
class LocaleManager(context: Context) {

    private val prefs = context.getSharedPreferences("locale_manager", Context.MODE_PRIVATE)

    val language: String
        get() = prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    /** Until a language is chosen the context stays as the device made it. */
    fun setLocale(context: Context): Context = prefs.getString(KEY_LANGUAGE, null)?.let { updateResources(context, it) } ?: context

    fun setNewLocale(context: Context, language: String): Context {
        prefs.edit().putString(KEY_LANGUAGE, language).apply()
        return updateResources(context, language)
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    private companion object {
        const val KEY_LANGUAGE = "language"
    }
}
