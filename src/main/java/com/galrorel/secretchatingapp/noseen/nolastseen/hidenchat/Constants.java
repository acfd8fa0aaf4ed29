/*
 * Shared string keys for extras and arguments, labels and package names for two messaging apps,
 * and integer media-type codes where images are 1 and videos 0.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

public class Constants {
    public static final String KEY_STATUS_DOWNLOADER = "KEY_STATUS_DOWNLOADER";
    public static final String EXTRA_MEDIA_INFO = "EXTRA_MEDIA_INFO";
    public static final String KEY_MEDIA_EXTRA = "KEY_MEDIA_EXTRA";
    public static final String WHATSAPP_STATE = "WhatsApp";
    public static final String MESSENGER_STATE = "Messenger";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String BUSINESS_PACKAGE = "com.whatsapp.w4b";

    public static final String ARG_MEDIA_TYPE = "ARG_MEDIA_TYPE";
    public static final String ARG_MEDIA_LIST = "ARG_MEDIA_LIST";
    /**
     * Videos use 0, so code testing this value cannot treat 0 as unset.
     */
    public static final int MEDIA_TYPE_IMAGES = 1;
    public static final int MEDIA_TYPE_VIDEOS = 0;
}
