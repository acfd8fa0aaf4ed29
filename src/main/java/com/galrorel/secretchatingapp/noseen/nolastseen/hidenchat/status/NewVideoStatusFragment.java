package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments.ImageFragment;

/**
 * The status videos in WhatsApp's status folder (Adapter type 7, opening StatusVideo).
 */
public class NewVideoStatusFragment extends ImageFragment {
    public static NewVideoStatusFragment newInstance(String param1, String param2) {
        return withType(new NewVideoStatusFragment(), 7);
    }
}
