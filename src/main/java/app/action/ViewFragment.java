/*
 * Base class for menu-providing fragments whose content view of type T is created in code.
 * onCreateView is final: it stores createView's result, applies edge-to-edge handling to the
 * activity window, and calls setupViews before returning. getView is therefore still null inside
 * setupViews, so subclasses work through contentView.
 */
package app.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import display.EdgeToEdgeHelper;

public abstract class ViewFragment<T extends View> extends MenuProviderFragment {

	public T contentView;

	@Override
	public void onCreateMenu(Menu menu, MenuInflater menuInflater) {}

	@Override
	public boolean onMenuItemSelected(MenuItem menuItem) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page's menu comes through onCreateOptionsMenu while it is the pager's current page.
		setHasOptionsMenu(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView = null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// The cast is unchecked, so a view of the wrong type only fails later, when
			// contentView is used as T.
			contentView = (T) createView();
			new EdgeToEdgeHelper(this.requireContext(), 10).apply(this.requireActivity().getWindow());
			setupViews();
			return contentView;
	}

	public abstract void setupViews();

	public abstract View createView();

}
