/*
 * A fragment that inflates voluntarily_fragment without attaching it to the container, leaving
 * that to the fragment manager; it holds no state or logic.
 */
package com.dranonor.mame4droid.ui.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranonor.mame4droid.R;

/**
 * 自愿存储
 */
public class VoluntarilyProgressFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.voluntarily_fragment, container, false);
    }
}
