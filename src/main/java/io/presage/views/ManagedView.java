package io.presage.views;

/**
 * <p>
 * A view managed by name inside a {@link ManagedViewsLayout}.
 * </p>
 */
public interface ManagedView {

	/**
	 * The key under which ManagedViewsLayout stores and looks up this view.
	 */
	String getName();

	/**
	 * <p>
	 * A listener notified when a managed view is clicked.
	 * </p>
	 */
	public static interface OnClickViewListener {

		void onClick(ManagedView view);
	}
}
