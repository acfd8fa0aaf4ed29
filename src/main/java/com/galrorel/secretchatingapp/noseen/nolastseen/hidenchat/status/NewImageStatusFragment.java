package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments.ImageFragment;

/**
 * The status images in WhatsApp's status folder (Adapter type 6, opening StatusImage).
 */
public class NewImageStatusFragment extends ImageFragment {
    public static NewImageStatusFragment newInstance(String param1, String param2) {
        return withType(new NewImageStatusFragment(), 6);
    }
}
