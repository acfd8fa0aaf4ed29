/*
 * Lists the files of one backup folder in a RecyclerView, choosing the folder from a numeric media
 * type and showing a placeholder layout when nothing is found. getInstance stores the type both on
 * a FileModel and in the arguments bundle. onCreateView binds the views and builds the list and
 * adapter, and it rebuilds the FileModel from the bundle when that model is missing. onViewCreated
 * maps the type to a folder, and each onResume rescans that folder through getList, which replaces
 * the adapter and switches between the list and the placeholder. The list is created once per
 * view, so later scans add to it instead of replacing it.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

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
import butterknife.Unbinder;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.AdapetOfSoundVoice;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.models.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SoundAudioFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * One list object is shared by reference with fileModel.files and with each adapter built
     * here, so files added in getList show up in all of them.
     */
    List<File> list;
    @BindView(R.id.not_found_layout)
    View not_found_layout;
    private File file;
    private AdapetOfSoundVoice soundAdapter;
    private File backupFolderPath;
    /**
     * Carries the media type. getInstance sets it directly; when the field is null in
     * onCreateView, it is rebuilt from the arguments.
     */
    FileModel fileModel;

    public SoundAudioFragment() {
        // Required empty public constructor
    }

    /**
     * The type is kept in the arguments bundle too, so a fragment the system recreates through the
     * empty constructor finds it there in onCreateView.
     */
    public static Fragment getInstance(int type) {
        SoundAudioFragment fragment = new SoundAudioFragment();
        fragment.fileModel = new FileModel();
        fragment.fileModel.type = type;
        Bundle args = new Bundle();
        args.putInt(Constants.ARG_MEDIA_TYPE, type);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sound_audio, container, false);
        unbinder = ButterKnife.bind(this, view);
        list = new ArrayList<>();
        if (fileModel == null) {
            fileModel = new FileModel();
            // defaults to voice notes when no type was given
            fileModel.type = getArguments() == null ? 5 : getArguments().getInt(Constants.ARG_MEDIA_TYPE, 5);
        }
        fileModel.files = list;
        soundAdapter = new AdapetOfSoundVoice(getContext(), list);
        // A vertical layout that is not reversed; the newest-first order comes from getList
        // inserting at index 0, not from the layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(soundAdapter);
        soundAdapter.notifyDataSetChanged();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("TAG", "onview created");
        // Only types 3 and 5 pick a folder. For any other type backupFolderPath stays null,
        // getList skips the scan, and the empty placeholder is shown.
        if (fileModel.type == 3) {
            file = Common.AudiobackUpfolder;
            backupFolderPath = Common.AudiobackUpfolder;
        } else if (fileModel.type == 5) {
            file = Common.Voicebackupfolder;
            backupFolderPath = Common.Voicebackupfolder;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onResume() {
        // Runs after onViewCreated, so backupFolderPath is already set when the scan happens; the
        // scan repeats each time the fragment resumes.
        super.onResume();
        Log.i("TAG", "onresume");
        getList();
    }

    /**
     * Adds the folder's new regular files to the list, then installs a fresh adapter and updates
     * visibility. Example: if listFiles returns a then b, the list becomes [b, a]; a later scan
     * returning a, b, c adds only c, giving [c, b, a].
     */
    private void getList() {
        if (backupFolderPath != null)
            if (backupFolderPath.exists()) {
                // listFiles returns null when the path is not a directory or cannot be read, so
                // the loop runs only on a non-null result.
                if (backupFolderPath.listFiles() != null) {
                    for (File f : backupFolderPath.listFiles()) {
                        // Names starting with a dot are treated as hidden entries and skipped.
                        if (f.getName().startsWith("."))
                            continue;
                        // The list persists across resumes, so files already present are skipped;
                        // File equality compares paths. New files go to the front, so the list
                        // keeps the reverse of the folder's order without being reversed again.
                        if (!list.contains(f)) {
                            if (!f.isDirectory()) {
                                list.add(0, f);
                            }
                        }
                    }
                }
            }
        // Any exception while rebuilding the adapter or touching the views is printed and logged
        // here, so onResume does not throw from this step.
        try {
            soundAdapter = new AdapetOfSoundVoice(getContext(), list);
            Log.i("TAG", "list size :" + list.size());
            recyclerView.setAdapter(soundAdapter);
            soundAdapter.notifyDataSetChanged();
            checkAdapterSize();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("TAG", "adapter error : " + ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the RecyclerView when the adapter has at least one item and the not-found layout
     * otherwise, so afterwards exactly one of the two is visible.
     */
    private void checkAdapterSize() {
        if (soundAdapter.getItemCount() > 0) {
            not_found_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.GONE);
        not_found_layout.setVisibility(View.VISIBLE);
    }

    private void visibleList(long itemCount, int gone, int visible) {
        if (itemCount > 0) {
            not_found_layout.setVisibility(gone);
        } else {
            not_found_layout.setVisibility(visible);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
