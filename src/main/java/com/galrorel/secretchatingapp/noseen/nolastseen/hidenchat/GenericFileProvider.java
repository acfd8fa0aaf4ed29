/*
 * FileProvider subclass with no overrides, inheriting all its behaviour.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
