/*
 * Fragment that inflates the fragment_image layout once and hands back that same view each time
 * its view is requested. An optional string given to newInstance is stored in the arguments bundle
 * and read back in onCreate, replacing the default text value.
 */
package com.dranonor.mame4droid.ui.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranonor.mame4droid.R;

public class ImageFragment extends Fragment {
    View rootView;
    String mTextString = "xxx";

    private static final String ARG_PARAM1 = "param1";

    public ImageFragment() {
    }

    /**
     * Putting the value into the arguments bundle rather than a field lets the fragment read it
     * again in onCreate after the system recreates it.
     */
    public static ImageFragment newInstance(String param1) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTextString = getArguments().getString(ARG_PARAM1);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only while rootView is null, so later onCreateView calls return the
        // first inflated layout instead of inflating a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_image, container, false);
        }
        initView();
        return rootView;
    }

    private void initView() {

    }
}
