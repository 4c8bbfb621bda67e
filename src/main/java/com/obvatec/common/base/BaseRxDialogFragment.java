package com.obvatec.common.base;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * Lifecycle-aware dialog base. RxDialogFragment supplies bindUntilEvent(FragmentEvent), which
 * BaseDialogFragment needs for IBaseFragmentView, and the androidx DialogFragment API.
 */
public abstract class BaseRxDialogFragment extends RxDialogFragment {
}
