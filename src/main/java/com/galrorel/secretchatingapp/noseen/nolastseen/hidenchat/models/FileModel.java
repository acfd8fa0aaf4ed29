package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models;

import java.io.File;
import java.util.List;

/**
 * The files of one list and their type, which decides how Adapter and MediaAdapter show them: 1
 * images, 2 videos, 3 audio, 4 documents, 5 voice notes, 6 status images, 7 status videos, 9 saved
 * statuses.
 */
public class FileModel {
    public int type;
    public List<File> files;
}
