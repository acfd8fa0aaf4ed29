/*
 * Shows the video files of a backup folder as a two-column grid, rebuilt every time the fragment
 * resumes. onCreateView inflates the layout and creates the empty lists and model, onViewCreated
 * takes the folder from Common, and onResume calls getList. getList keeps the visible,
 * non-directory video files newest first, may insert a placeholder entry when a network connection
 * exists, and hands the result to a freshly built MediaAdapter. checkAdapterSize then switches
 * between the grid and the not-found view.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.MediaAdapter;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class VideoFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FileModel fileModel;
    private String mParam1;
    private String mParam2;


    List<File> list;
    List<File> tempList;

    RecyclerView recyclerView;
    MediaAdapter adapter;
    Context context;
    @BindView(R.id.not_found_layout)
    View not_found_layout;

    public VideoFragment() {
        // Required empty public constructor
    }


    public static VideoFragment newInstance(String param1, String param2) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // file stays null until this runs, and getList checks for null; onResume comes after view
        // creation, so the first scan already sees the folder.
        file = Common.VideoBackupfolder;
    }

    private File backupFolderPath;
    private File file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.bind(this, v);

        recyclerView = v.findViewById(R.id.recycler_view);
       // Reassigns the field ButterKnife has just bound, using the same view id.
       not_found_layout = v.findViewById(R.id.not_found_layout);
        list = new ArrayList<>();
        fileModel = new FileModel();
        context = getContext();
        tempList = new ArrayList<>();

        return v;
    }

    private void checkAdapterSize() {
        if (adapter.getItemCount() > 0) {
            not_found_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            not_found_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getList();
    }

    private void getList() {
        list.clear();
        if (file != null) {
            if (file.exists()) {
                // listFiles returns null when the path is not a directory or cannot be read, and
                // list then stays empty.
                if (file.listFiles() != null) {
                    File[] listFiles = file.listFiles();
                    // Newest modification time first, so recent videos lead the grid.
                    Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                    for (File file : listFiles) {
                        // Names that start with a dot are hidden entries and are skipped.
                        if (!file.getName().startsWith(".")) {
                            if (!list.contains(file)) {
                                if (!file.isDirectory()) {
                                    if (Common.isVideoFile(file.getPath())) {
                                        list.add(file);
                                        visibleList(list.size());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        tempList.clear();
        // With a network connection, an empty placeholder entry is inserted at position 1
        int k=0;
        // k counts inserted placeholders, so list.get(j - k) still walks list in order while the
        // loop bound grows by one. Example with files A, B, C and a connection: j=0 adds A, j=1
        // adds the placeholder and sets k=1, j=2 adds B, j=3 adds C, which gives A, placeholder,
        // B, C. With fewer than two files the loop ends before j reaches 1, so nothing is
        // inserted.
        for (int j=0;j<list.size()+k;j++) {
            if(j!=1) {
                tempList.add(list.get(j-k));
            }
            else {
                    if(Common.haveNetworkConnection(context))
                    {
                        tempList.add(new File(""));
                        k++;
                    }
                    else {
                        tempList.add(list.get(j-k));
                    }

            }
        }

        // The model gets the tempList object itself, so the next scan's tempList.clear() also
        // empties what this model holds.
        fileModel.files = tempList;
        try {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

            // A new layout manager and adapter are built on every resume; any exception here is
            // only logged.
            adapter = new MediaAdapter(getContext(), fileModel, 2);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            checkAdapterSize();

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "adapter error : " + e.getLocalizedMessage());
        }
    }

    /**
     * INVISIBLE hides the not-found view but keeps its layout space, unlike the GONE used by
     * checkAdapterSize, which runs after the scan and sets the final state.
     */
    private void visibleList(long size) {
        if (size > 0L) {
            try {
                not_found_layout.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            not_found_layout.setVisibility(View.VISIBLE);

        }
    }
}
