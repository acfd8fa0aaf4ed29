/*
 * Shows the chats of one package as a list. newInstance puts the package in the arguments, and
 * onCreateView picks the business query when the package equals BUSINESS_PACKAGE and the other
 * query otherwise. It observes that query with the view's lifecycle, pushing each list into a
 * LastMessageAdapter and showing the empty layout when the list has no rows.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.Constants;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.adapters.LastMessageAdapter;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.LastMessage;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.LastMessageDao;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.persistence.Repository;

import java.util.List;

/**
 * The chats of one package, newest first, kept up to date as messages arrive.
 */
public class ChatListFragment extends Fragment {
    private static final String ARG_PACK = "pack";

    /**
     * Kept in the arguments bundle, so a fragment the system recreates still knows its package.
     */
    public static ChatListFragment newInstance(String pack) {
        ChatListFragment fragment = new ChatListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PACK, pack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        View notFound = view.findViewById(R.id.not_found_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LastMessageAdapter adapter = new LastMessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        LastMessageDao dao = Repository.INSTANCE.getLastMessageDao();
        // Any package other than BUSINESS_PACKAGE, including a missing one, gets
        // getAllLastMessages.
        LiveData<List<LastMessage>> chats = Constants.BUSINESS_PACKAGE.equals(requireArguments().getString(ARG_PACK))
                ? dao.getAllBusinessLastMessages() : dao.getAllLastMessages();
        // The view's lifecycle owner, not the fragment's, removes this observer when the view is
        // destroyed, so a view created again does not gain a second observer.
        chats.observe(getViewLifecycleOwner(), list -> {
            adapter.setChats(list);
            // The empty layout toggles, but unlike ImageFragment the list itself stays visible.
            notFound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }
}
