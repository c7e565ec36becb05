/*
 * Keeps the app's chosen language code in default shared preferences and applies it by building a
 * Context whose configuration carries the matching Locale, plus static helpers that map a locale
 * or language string to a flag drawable. setLocale reads the saved code, falling back to the
 * device language, while setNewLocale saves a new code first; both end in updateResources, which
 * also changes the process-wide default Locale. On API 24 and later the chosen locale is placed at
 * the head of a LocaleList followed by the system locales. setLocaleWithWebView creates and
 * destroys a WebView once per instance and then reapplies the locale through the application's
 * shared manager.
 */
package com.evtevia.eos.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.evtevia.eos.EosApplication;
import com.evtevia.eos.R;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class LocaleManager {

    /**
     * Language codes matched by substring in getFlagDrawableByLang.
     */
    public final static String LANGUAGE_JAPAN = "ja";
    public final static String LANGUAGE_ENGLISH = "en";
    public final static String LANGUAGE_GERMANY = "de";
    public final static String LANGUAGE_UKRAINE = "uk";
    public final static String LANGUAGE_INDIA = "in";
    public final static String LANGUAGE_TURKEY = "tr";
    public final static String LANGUAGE_KOREAN = "ko";
    public final static String LANGUAGE_CANADA = "ca";
    public final static String LANGUAGE_CHINA = "zh";
    public final static String LANGUAGE_RUSSIAN = "ru";
    private static final String LANGUAGE_KEY = "language_key";

    private final SharedPreferences prefs;
    /**
     * One-shot flag: the WebView step in setLocaleWithWebView runs at most once for each
     * LocaleManager instance.
     */
    private boolean requireWorkaround = true;

    public LocaleManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setLocaleWithWebView(Context context) {
        if (requireWorkaround) {
            requireWorkaround = false;
            // The locale is applied only after this throwaway WebView is created and destroyed, so
            // the saved language is the configuration left in place afterwards.
            new WebView(context).destroy();
            // Acts on the application-wide manager held by EosApplication, not on this instance;
            // only this instance's flag is cleared.
            EosApplication.localeManager.setLocale(context);
        }
    }

    public Context setLocale(Context context) {
        // On API 17 and later the localized resources live only in the returned Context, so
        // callers must use the return value.
        return updateResources(context, getLanguage(context));
    }


    public Context setNewLocale(Context context, String language) {
        persistLanguage(language);
        return updateResources(context, language);
    }

    public String getLanguage(Context context) {
        // The device language is only a fallback and applies just while no language has been saved
        // under the key.
        return prefs.getString(LANGUAGE_KEY, getDeviceLanguage(context));
    }

    public String getDeviceLanguage(Context context) {
        // Returns only the language part of the deprecated Configuration.locale, e.g. "en" for
        // en_US.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    @SuppressLint("ApplySharedPref")
    private void persistLanguage(String language) {
        // commit writes synchronously, so the saved value exists before updateResources runs; the
        // lint warning about preferring apply is suppressed for this reason.
        prefs.edit().putString(LANGUAGE_KEY, language).commit();
    }

    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the default Locale affects every default-locale formatter in the process,
        // including the SimpleDateFormat instances in TimeUtil.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // A copy is modified so the Resources' own configuration is left untouched on the two
        // newer branches.
        Configuration config = new Configuration(res.getConfiguration());
        if (Utility.isAtLeastVersion(VERSION_CODES.N)) {
            setLocaleForApi24(config, locale);
            context = context.createConfigurationContext(config);
        } else if (Utility.isAtLeastVersion(VERSION_CODES.JELLY_BEAN_MR1)) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setLocaleForApi24(Configuration config, Locale target) {
        // LinkedHashSet keeps insertion order and drops duplicates, so a target already in the
        // system list appears once at the front, e.g. target ru with system [en_US, ru] gives [ru,
        // en_US].
        Set<Locale> set = new LinkedHashSet<>();

        // bring the target locale to the front of the list
        set.add(target);

        LocaleList all = LocaleList.getDefault();
        for (int i = 0; i < all.size(); i++) {
            // append other locales supported by the user
            set.add(all.get(i));
        }
        Locale[] locales = set.toArray(new Locale[0]);
        config.setLocales(new LocaleList(locales));
    }

    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // On API 24 and later the first entry of the locale list counts as the active locale.
        return Utility.isAtLeastVersion(VERSION_CODES.N) ? config.getLocales().get(0) : config.locale;
    }

    /**
     * Matches upper-case country codes by case-sensitive substring, e.g. "ko_KR" contains "KR";
     * the first match in the listed order wins, and no match leaves the launcher foreground icon.
     */
    public static Drawable getFlagDrawableByLocale(Context context, String locale) {
        Drawable retDrawable = context.getDrawable(R.mipmap.ic_launcher_foreground);

        if (locale.contains("KR")) retDrawable = context.getDrawable(R.drawable.ic_kr);
        else if (locale.contains("US")) retDrawable = context.getDrawable(R.drawable.ic_us);
        else if (locale.contains("RU")) retDrawable = context.getDrawable(R.drawable.ic_ru);
        else if (locale.contains("CN")) retDrawable = context.getDrawable(R.drawable.ic_cn);
        else if (locale.contains("UA")) retDrawable = context.getDrawable(R.drawable.ic_ua);
        else if (locale.contains("JP")) retDrawable = context.getDrawable(R.drawable.ic_jp);
        else if (locale.contains("DE")) retDrawable = context.getDrawable(R.drawable.ic_de);
        else if (locale.contains("IN")) retDrawable = context.getDrawable(R.drawable.ic_in);
        else if (locale.contains("TR")) retDrawable = context.getDrawable(R.drawable.ic_tr);
        else if (locale.contains("CA")) retDrawable = context.getDrawable(R.drawable.ic_ca);

        return retDrawable;
    }

    /**
     * Case-sensitive substring match on lower-case codes, checked in the listed order so the first
     * hit wins; e.g. "en_IN" matches "en" and gets the US flag, since "IN" is upper-case and never
     * tested here. No match leaves the launcher foreground icon.
     */
    public static Drawable getFlagDrawableByLang(Context context, String lang) {
        Drawable retDrawable = context.getDrawable(R.mipmap.ic_launcher_foreground);

        if (lang.contains(LANGUAGE_KOREAN)) retDrawable = context.getDrawable(R.drawable.ic_kr); //Korean
        else if (lang.contains(LANGUAGE_ENGLISH)) retDrawable = context.getDrawable(R.drawable.ic_us); //English
        else if (lang.contains(LANGUAGE_RUSSIAN)) retDrawable = context.getDrawable(R.drawable.ic_ru); //Russian
        else if (lang.contains(LANGUAGE_CHINA)) retDrawable = context.getDrawable(R.drawable.ic_cn); //China
        else if (lang.contains(LANGUAGE_UKRAINE)) retDrawable = context.getDrawable(R.drawable.ic_ua); //Ukraine
        else if (lang.contains(LANGUAGE_JAPAN)) retDrawable = context.getDrawable(R.drawable.ic_jp); //Japan
        else if (lang.contains(LANGUAGE_GERMANY)) retDrawable = context.getDrawable(R.drawable.ic_de); //Germany
        else if (lang.contains(LANGUAGE_INDIA)) retDrawable = context.getDrawable(R.drawable.ic_in); //India
        else if (lang.contains(LANGUAGE_TURKEY)) retDrawable = context.getDrawable(R.drawable.ic_tr); //Turkey
        else if (lang.contains(LANGUAGE_CANADA)) retDrawable = context.getDrawable(R.drawable.ic_ca); //Canada

        return retDrawable;
    }
}
