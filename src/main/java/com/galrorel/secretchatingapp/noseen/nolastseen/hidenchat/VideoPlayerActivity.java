package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.os.Bundle;

import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.media.VideoPreviewActivity;

/**
 * Plays a voice note or an audio file. Its caller, AdapetOfSoundVoice, hands the path under the
 * extra "image"; the player is VideoPreviewActivity's.
 */
public class VideoPlayerActivity extends VideoPreviewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(Common.PATH, getIntent().getStringExtra("image"));
        super.onCreate(savedInstanceState);
    }
}
