package com.jalratix.housekeeper.base;

import com.jalratix.centalib.base.BaseFragment;

/**
 * Base of the house-keeper fragments; everything it needs comes from the library BaseFragment.
 */
public abstract class HkBaseFragment extends BaseFragment {
}
