package binder.internal;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's debouncing click listener under the name some generated bindings import. */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
