package com.beldano.variety.tuikit.circle.base;

import androidx.fragment.app.Fragment;

/**
 * The circle's plain fragment base.
 */
public abstract class BaseAppFragment extends Fragment {
}
