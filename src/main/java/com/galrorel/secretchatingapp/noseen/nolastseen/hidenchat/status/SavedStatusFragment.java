/*
 * A thin subclass: all of the listing comes from ImageFragment, which this class configures only
 * through the type number that withType stores.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status;

import android.view.View;

import butterknife.BindView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments.ImageFragment;

/**
 * The statuses saved into Common.Statusbackupfolder (Adapter type 9).
 */
public class SavedStatusFragment extends ImageFragment {
    @BindView(R.id.not_found_layout)
    View not_found_layout;

    /**
     * Both arguments are ignored; only the type 9 reaches the fragment.
     */
    public static SavedStatusFragment newInstance(String param1, String param2) {
        return withType(new SavedStatusFragment(), 9);
    }
}
