/*
 * Keeps a full locale name such as "ko_KR" in default shared preferences and applies it by
 * building a Context whose configuration carries a Locale split into language, country and
 * variant. It uses the same preference key as LocaleManager, so both classes read and overwrite
 * the same stored entry. The save, apply and per-API configuration steps mirror LocaleManager. The
 * static flag lookup recognizes four country codes.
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

public class StrictLocaleManager {

    public final static String LANGUAGE_KOREAN = "ko";
    public final static String LANGUAGE_ENGLISH = "en";
    public final static String LANGUAGE_CHINA = "zh";
    public final static String LANGUAGE_RUSSIAN = "ru";

    private final static String LOCALE_KEY = "language_key";

    private final SharedPreferences prefs;
    /**
     * One-shot flag: the WebView step runs at most once for each StrictLocaleManager instance.
     */
    private boolean requireWorkaround = true;

    public StrictLocaleManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setLocaleWithWebView(Context context) {
        if (requireWorkaround) {
            requireWorkaround = false;
            new WebView(context).destroy();
            // Reapplies through the application-wide manager held by EosApplication rather than
            // through this instance.
            EosApplication.localeManager.setLocale(context);
        }
    }

    public Context setLocale(Context context) {
        // Callers on API 17 and later must use the returned Context, which carries the localized
        // resources.
        return updateResources(context, getLocale(context));
    }


    public Context setNewLocale(Context context, String localeName) {
        persistLocale(localeName);
        return updateResources(context, localeName);
    }

    public String getLocale(Context context) {
        // The device locale is only a fallback while nothing is stored under the shared key.
        return prefs.getString(LOCALE_KEY, getDeviceLocale(context));
    }

    public String getDeviceLocale(Context context) {
        // toString includes the country, e.g. "en_US", so the fallback keeps the region that the
        // split below restores.
        return context.getResources().getConfiguration().locale.toString();
    }

    @SuppressLint("ApplySharedPref")
    private void persistLocale(String localeName) {
        // Synchronous commit, so the new name is stored before updateResources applies it.
        prefs.edit().putString(LOCALE_KEY, localeName).commit();
    }

    private Context updateResources(Context context, String localeName) {
        // Split examples: "ko_KR" gives two parts and Locale("ko", "KR"); "ko" gives one part and
        // keeps Locale("ko"); any parts past the third are ignored.
        String[] inS = localeName.split("_");
        Locale locale = new Locale(localeName);
        if (inS.length == 2) {
            String l = inS[0];
            String c = inS[1];
            locale = new Locale(l, c);
        } else if (inS.length >= 3) {
            String l = inS[0];
            String c = inS[1];
            String v = inS[2];
            locale = new Locale(l, c, v);
        }
        // Sets the process-wide default, which also changes default-locale date formatting in
        // TimeUtil.
        Locale.setDefault(locale);

        Resources res = context.getResources();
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
        // LinkedHashSet puts the target first, keeps the system order after it and drops a
        // duplicate of the target.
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
        return Utility.isAtLeastVersion(VERSION_CODES.N) ? config.getLocales().get(0) : config.locale;
    }

    /**
     * Recognizes only KR, US, RU and CN by case-sensitive substring in that order; any other
     * string gets the launcher foreground icon.
     */
    public static Drawable getFlagDrawable(Context context, String locale) {
        Drawable retDrawable = context.getDrawable(R.mipmap.ic_launcher_foreground);

        if (locale.contains("KR")) retDrawable = context.getDrawable(R.drawable.ic_kr);
        else if (locale.contains("US")) retDrawable = context.getDrawable(R.drawable.ic_us);
        else if (locale.contains("RU")) retDrawable = context.getDrawable(R.drawable.ic_ru);
        else if (locale.contains("CN")) retDrawable = context.getDrawable(R.drawable.ic_cn);

        return retDrawable;
    }
}
