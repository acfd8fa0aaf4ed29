/*
 * Final class with no members, so it carries no behaviour.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

public final class FileKot {
}
