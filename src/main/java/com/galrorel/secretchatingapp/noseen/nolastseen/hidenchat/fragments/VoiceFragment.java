/*
 * Lists the files of a voice backup folder in a vertical list, refreshed on every resume.
 * onCreateView inflates the layout and attaches an adapter over an empty list, onViewCreated takes
 * the folder from Common, and onResume calls getList. getList fills list with the visible
 * non-directory files newest first, replaces the adapter with one over that list, and lets
 * checkAdapterSize choose between the list and the not-found view.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Common;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.AdapetOfSoundVoice;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class VoiceFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FileModel fileModel;
    List<File> list;
    RecyclerView recyclerView;
    AdapetOfSoundVoice adapter;
    @BindView(R.id.not_found_layout)
    View not_found_layout;
    private String mParam1;
    private String mParam2;

    public VoiceFragment() {
        // Required empty public constructor
    }

    public static VoiceFragment newInstance(String param1, String param2) {
        VoiceFragment fragment = new VoiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // file is null until here; while it is null, getList skips the scan and the empty state is
        // shown.
        file = Common.Voicebackupfolder;
    }

    private File backupFolderPath;
    private File file;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_voice, container, false);
        ButterKnife.bind(this, v);
        not_found_layout = v.findViewById(R.id.not_found_layout);
        list = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recycler_view);
        // This first adapter covers the time before onResume; getList then replaces it with a new
        // adapter over the same list object.
        adapter = new AdapetOfSoundVoice(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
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
        // Starts from an empty list, so each resume reflects only what the folder holds right now.
        list.clear();
        if (file != null) {
            if (file.exists()) {
                // listFiles is null for a non-directory or unreadable path, and list then stays
                // empty so the not-found view is shown.
                if (file.listFiles() != null) {
                    File[] listFiles = file.listFiles();
                    Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                    for (File file : listFiles) {
                        // Unlike the video scan, every non-hidden regular file is kept, with no
                        // check on its type.
                        if (!file.getName().startsWith(".")) {
                            if (!list.contains(file)) {
                                if (!file.isDirectory()) {
                                    list.add(file);
                                    // Runs once per added file, so size is at least 1 here and the
                                    // not-found view becomes INVISIBLE; checkAdapterSize later
                                    // makes the final GONE or VISIBLE choice.
                                    visibleList(list.size());
                                }
                            }
                        }
                    }

                }
            }
        }

        try {
            // Errors while building or attaching the adapter are caught and only logged.
            adapter = new AdapetOfSoundVoice(getContext(), list);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            checkAdapterSize();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "adapter error : " + e.getLocalizedMessage());
        }


    }

    /**
     * A size above zero hides the not-found view but keeps its layout space, and zero or less
     * shows it.
     */
    private void visibleList(long size) {
        if (size > 0L) {
            not_found_layout.setVisibility(View.INVISIBLE);
        } else {
            not_found_layout.setVisibility(View.VISIBLE);
        }
    }

}
