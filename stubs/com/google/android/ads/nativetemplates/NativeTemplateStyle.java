/*
 * Stand-in for the AdMob native templates (stubs/, see README.md), which no registry serves: no
 * native ad ever loads here. Only the members that the app calls are here.
 */
package com.google.android.ads.nativetemplates;

/** How a native template is styled; the app takes the defaults. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
