/*
 * The course tab shows only the shared title-bar layout, titled 课程, with its back arrow hidden.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrivel.weishiedu.R;

/**
 * 课程 tab: only its title bar, without a back arrow.
 */
public class ClassFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.discover_plain, container, false);
        ((TextView) root.findViewById(R.id.toolbar_public_title)).setText("课程");
        root.findViewById(R.id.toolbar_public_back).setVisibility(View.GONE);
        return root;
    }
}
