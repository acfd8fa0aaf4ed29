/*
 * Lists the files of one folder, chosen by the type kept in the arguments. onCreateView builds a
 * FileModel holding the type and a file list, and hands that same object to Adapter. Each
 * onResume, getList refills the list in place: it picks the folder by type, sorts newest first,
 * skips hidden names, folders and files the type does not accept, then refreshes the adapter and
 * shows the list or the empty layout.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Constants;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.Adapter;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * The files of one folder, newest first, shown by Adapter with the type given: 1 the backed-up
 * images, 4 the backed-up documents, 6 and 7 WhatsApp's status images and videos, 9 the saved
 * statuses. The folder is read again on every resume.
 */
public class ImageFragment extends Fragment {
    /**
     * Bound by ButterKnife, then looked up again by hand in onCreateView.
     */
    @BindView(R.id.not_found_layout)
    RelativeLayout not_found_layout;
    RecyclerView recyclerView;
    /**
     * Shared with Adapter; getList changes its files list in place, and Adapter shows whatever the
     * list holds.
     */
    FileModel fileModel;

    public ImageFragment() {
        // Required empty public constructor
    }

    /**
     * Every tab built with this factory gets the type through the arguments, never through the
     * constructor.
     */
    public static ImageFragment getInstance(int type) {
        return withType(new ImageFragment(), type);
    }

    /** The type is kept in the arguments, so a fragment the system recreates keeps it. */
    protected static <T extends ImageFragment> T withType(T fragment, int type) {
        Bundle args = new Bundle();
        args.putInt(Constants.ARG_MEDIA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.bind(this, view);
        // Looked up again: a subclass with bindings of its own fills its own field instead.
        not_found_layout = view.findViewById(R.id.not_found_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        fileModel = new FileModel();
        // requireArguments throws when the fragment was made without getInstance or withType.
        fileModel.type = requireArguments().getInt(Constants.ARG_MEDIA_TYPE);
        fileModel.files = new ArrayList<>();
        // Type 4, the documents, uses one column; every other type uses a grid of two columns.
        recyclerView.setLayoutManager(fileModel.type == 4
                ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), 2));
        // Adapter gets this same FileModel, which is how getList's changes reach the screen.
        recyclerView.setAdapter(new Adapter(getContext(), fileModel));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the folder on each resume, so files added or deleted while the screen was away,
        // for example from a preview, show up when returning.
        getList();
    }

    private void getList() {
        // Cleared first, so repeated resumes do not add the same files twice.
        fileModel.files.clear();
        // listFiles returns null when the folder is missing or cannot be read; the list then stays
        // empty and the empty layout shows.
        File[] listFiles = folder().listFiles();
        if (listFiles != null) {
            // LASTMODIFIED_REVERSE puts the newest first: files last changed at 10:00 and 11:00
            // list as 11:00, then 10:00.
            Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : listFiles) {
                // Names starting with a dot, such as .nomedia, and subfolders are skipped before
                // the type's own filter runs.
                if (!file.getName().startsWith(".") && !file.isDirectory() && accepts(file)) {
                    fileModel.files.add(file);
                }
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        boolean empty = fileModel.files.isEmpty();
        // Exactly one of the empty layout and the list is visible.
        not_found_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private File folder() {
        // Types 6 and 7 read the same status folder and differ only in accepts; type 1 and any
        // type not listed fall to Imagebackupfolder.
        switch (fileModel.type) {
            case 4:
                return Common.Documentbackupfolder;
            case 6:
            case 7:
                return Common.WhatsappStatusfolder;
            case 9:
                return Common.Statusbackupfolder;
            default:
                return Common.Imagebackupfolder;
        }
    }

    private boolean accepts(File file) {
        // Types 1 and 6 keep images and 7 keeps videos; 4, 9 and any other type keep every file.
        switch (fileModel.type) {
            case 1:
            case 6:
                return Common.isImageFile(file.getPath());
            case 7:
                return Common.isVideoFile(file.getPath());
            default:
                return true;
        }
    }
}
