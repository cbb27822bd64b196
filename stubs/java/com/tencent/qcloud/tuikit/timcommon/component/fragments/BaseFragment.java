// Stand-in for TUIKit timcommon: base fragment of the kit's pages.
package com.tencent.qcloud.tuikit.timcommon.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
