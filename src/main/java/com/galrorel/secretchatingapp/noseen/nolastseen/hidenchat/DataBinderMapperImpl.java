/*
 * Data binding mapper for one layout, activity_chat: it turns a framework layout id into a local
 * index, checks the root view's tag, and builds ActivityChatBindingImpl. It also maps
 * binding-variable ids to names and tag strings back to layout ids, and lists the base-adapters
 * mapper as a dependency so that mapper's bindings are found too.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrorel.secretchatingapp.R;
import com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.databinding.ActivityChatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCHAT = 1;
    /**
     * SparseIntArray.get returns 0 for absent keys, so 0 marks a layout this mapper does not own,
     * and real indexes start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(3);

        private InnerBrLookup() {
        }

        static {
            // Keys and names must match the constants in BR.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
        }
    }

    public DataBinderMapperImpl() {
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts yield null rather than an error.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            switch (localizedLayoutId) {
                case 1:
                    // A root with any other tag throws IllegalArgumentException; an untagged root
                    // reaches the RuntimeException below.
                    if ("layout/activity_chat_0".equals(tag)) {
                        return new ActivityChatBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
                default:
                    return null;
            }
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For several root views: null for an empty array, an unknown layout or a tagged first
        // view; a known layout whose first view lacks a tag throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        if (tag != null) {
            Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
            if (tmpVal != null) {
                return tmpVal.intValue();
            }
        }
        // 0 stands for a null or unknown tag, matching the lookup's missing-key value.
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // Ids other than 0 and 1 give null.
        return InnerBrLookup.sKeys.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
