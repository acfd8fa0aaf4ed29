/*
 * Builds the main screen from a ViewPager fed by MainPagerAdapter and a TabLayout tied to it, plus
 * an options menu whose language item opens LanguageActivity. The adapter's titles array sets both
 * the number of tabs and their labels, while getItem builds the fragment for each position. The
 * two are matched only by order, so they must change together.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments.ChatListFragment;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments.ImageFragment;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments.VideoFragment;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments.VoiceFragment;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status.StatusesFragment;
import com.google.android.material.tabs.TabLayout;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

/**
 * The main screen: the chats of both apps, the statuses and the backed-up media, one tab each,
 * with a banner below; its menu leads to the language choice.
 */
public class MainActivity extends LocaleAwareCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.pager);
        // The activity's own fragment manager is passed, so the pager's fragments belong to this
        // activity.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        // setupWithViewPager creates one tab per page, takes each label from getPageTitle, and
        // keeps tab taps and swipes in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the language item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.language) {
            startActivity(new Intent(this, LanguageActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class rather than a static one, so getPageTitle can call the activity's getString.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {
        // getItem gives the tabs in this order.
        private final int[] titles = {R.string.chats, R.string.business, R.string.statuses, R.string.images,
                R.string.videos, R.string.voice_notes, R.string.audio, R.string.documents};

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the order of titles: 0 WhatsApp chats, 1 Business chats, 2
            // statuses, 3 backed-up images (type 1), 4 videos, 5 voice notes, 6 audio (type 3),
            // and 7 falls to default, ImageFragment type 4. A new tab needs both a title and its
            // own case before default, or it would also get the type 4 fragment.
            switch (position) {
                case 0:
                    return ChatListFragment.newInstance(Constants.WHATSAPP_PACKAGE);
                case 1:
                    return ChatListFragment.newInstance(Constants.BUSINESS_PACKAGE);
                case 2:
                    return new StatusesFragment();
                case 3:
                    return ImageFragment.getInstance(1);
                case 4:
                    return VideoFragment.newInstance("", "");
                case 5:
                    return VoiceFragment.newInstance("", "");
                case 6:
                    return SoundAudioFragment.getInstance(3);
                default:
                    return ImageFragment.getInstance(4);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles holds string resource ids, so labels follow the current locale; position 7,
            // for example, gives R.string.documents.
            return getString(titles[position]);
        }

        @Override
        public int getCount() {
            // This returns 8, which keeps positions in the range getItem and getPageTitle can
            // handle.
            return titles.length;
        }
    }
}
