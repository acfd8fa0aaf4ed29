/*
 * Language picker screen: on start it checks the radio button at the saved index, and on Done it
 * saves the chosen index and applies the matching locale through the locale-aware base activity.
 * The switch cases rely on the radio group's child order, so reordering buttons in the layout
 * changes which locale each index picks.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galrorel.secretchatingapp.R;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;
import com.zeugmasolutions.localehelper.Locales;

import java.util.Locale;

public class LanguageActivity extends LocaleAwareCompatActivity {

    private RadioGroup rdLang;
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        sharedPref = new SharedPref(LanguageActivity.this);

        rdLang = findViewById(R.id.language_group);

        // The saved index is a child position, so it must fall within the group's children for
        // getChildAt to return a button.
        RadioButton rd = (RadioButton) rdLang.getChildAt(sharedPref.getIndex());
        rd.setChecked(true);
        findViewById(R.id.done).setOnClickListener(view -> onDoneClicked(view));
    }

    public void onDoneClicked(View view) {
        // Converts the checked button id to its child position; with no button checked the id is
        // -1, no view matches, and the position becomes -1.
        int checkedPosition = rdLang.indexOfChild(rdLang.findViewById(rdLang.getCheckedRadioButtonId()));
        sharedPref.saveIndex(checkedPosition);

        switch (checkedPosition) {
            case 0:
                // Index 0 follows the device's system locale rather than a fixed language; for
                // example, position 2 maps to German.
                updateLocale(LocaleHelper.INSTANCE.getSystemLocale());
                return;
            case 1:
                updateLocale(Locales.INSTANCE.getHindi());
                return;
            case 2:
                updateLocale(Locale.GERMAN);
                return;
            case 3:
                updateLocale(Locale.JAPANESE);
                return;
            case 4:
                updateLocale(Locales.INSTANCE.getUrdu());
                return;
            case 5:
                updateLocale(Locale.ENGLISH);
                return;
            case 6:
                updateLocale(Locale.FRENCH);
                return;
            case 7:
                updateLocale(Locale.KOREA);
                return;
            case 8:
                updateLocale(Locales.INSTANCE.getTurkish());
                return;
            case 9:
                updateLocale(Locales.INSTANCE.getPolish());
                return;
            case 10:
                updateLocale(new Locale("pt"));
                return;
            case 11:
                updateLocale(new Locale("es"));
                return;
            case 12:
                updateLocale(new Locale("in"));
                return;
            case 13:
                updateLocale(new Locale("ru"));
                return;
            // Unmatched positions, including -1, leave the locale unchanged.
            default:
                return;
        }
    }

    @Override
    public void updateLocale(Locale locale) {
        super.updateLocale(locale);
    }
}
