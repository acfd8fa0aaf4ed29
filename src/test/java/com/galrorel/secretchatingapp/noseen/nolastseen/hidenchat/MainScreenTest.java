/*
 * Robolectric checks of the main screen, the language choice and the interstitial ads. The open,
 * next and idle helpers from Screens build an activity, read the intent it started next and run
 * the main looper.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import static com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galrorel.secretchatingapp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.zeugmasolutions.localehelper.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The main screen, the language choice and the ads around them (jobs 5, 6 and 18). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainScreenHasItsTabsABannerAndLeadsToLanguages() {
        MainActivity main = open(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Eight tabs, with Documents last at index 7; the tab indices used in MediaTest depend on
        // this order.
        assertEquals(8, tabs.getTabCount());
        assertEquals("Documents", tabs.getTabAt(7).getText().toString());
        // Only the first child is checked, and it must be an AdView.
        assertTrue(((android.view.ViewGroup) main.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        shadowOf(main).clickMenuItem(R.id.language);
        assertEquals(LanguageActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * The choice is stored as a radio position, not as a language code: position 6 gives French,
     * and position 0, checked by default, gives the device's locale.
     */
    @Test
    public void languageIsSavedByPositionAppliedAndCheckedOnReopening() {
        LanguageActivity language = open(LanguageActivity.class, null);
        RadioGroup group = language.findViewById(R.id.language_group);
        assertEquals(14, group.getChildCount());
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        ((RadioButton) group.getChildAt(6)).setChecked(true);
        language.findViewById(R.id.done).performClick();
        // Runs the queued main-thread work so the effects of done are in place before they are
        // checked.
        idle();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(6, new SharedPref(context).getIndex());
        assertEquals(Locale.FRENCH, LocaleHelper.INSTANCE.getLocale(context));

        // A fresh screen must read the stored index back and check that button.
        LanguageActivity reopened = open(LanguageActivity.class, null);
        RadioGroup reopenedGroup = reopened.findViewById(R.id.language_group);
        assertTrue(((RadioButton) reopenedGroup.getChildAt(6)).isChecked());

        // "Device default" gives back the device's own locale, not the one chosen before.
        ((RadioButton) reopenedGroup.getChildAt(0)).setChecked(true);
        reopened.findViewById(R.id.done).performClick();
        idle();
        // The device locale must differ from French here, or the asserts that follow would pass
        // even if nothing changed.
        Locale device = LocaleHelper.INSTANCE.getSystemLocale();
        assertNotEquals(Locale.FRENCH, device);
        assertEquals(device, LocaleHelper.INSTANCE.getLocale(context));
        // A newly opened MainActivity must carry the device locale in its resources, not the
        // locale chosen before.
        assertEquals(device, open(MainActivity.class, null).getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * showAds must call onAdClose at once in two cases: when no interstitial has loaded yet, and
     * when the "ShowPopAdsAds" flag in the PRIVATE preferences is false. The list records the two
     * calls in order.
     */
    @Test
    public void interstitialGoesOnAtOnceWhenNoAdIsLoadedOrAdsAreOff() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> closed = new ArrayList<>();
        LoadIntrestialAd.Builder.build(R.string.interstitial_ad, context).showAds(new LoadIntrestialAd() {
            @Override
            public void onAdClose() {
                closed.add("not loaded");
            }
        });
        // commit writes synchronously, so the flag is in place before the second showAds call.
        context.getSharedPreferences("PRIVATE", Context.MODE_PRIVATE).edit().putBoolean("ShowPopAdsAds", false).commit();
        LoadIntrestialAd.Builder.build(R.string.interstitial_ad, context).showAds(new LoadIntrestialAd() {
            @Override
            public void onAdClose() {
                closed.add("ads off");
            }
        });
        assertEquals(List.of("not loaded", "ads off"), closed);
    }
}
