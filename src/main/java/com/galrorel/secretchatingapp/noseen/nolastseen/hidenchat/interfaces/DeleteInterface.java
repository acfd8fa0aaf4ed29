/*
 * Declares a single callback that receives the int position of a deletion.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.interfaces;

public interface DeleteInterface {
    void onDelete(int position);
}
