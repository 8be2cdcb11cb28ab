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

	public View rootView;

	@Override
	public void onCreateMenu(Menu menu, MenuInflater menuInflater) {}

	@Override
	public boolean onMenuItemSelected(MenuItem menuItem) {
		return true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			rootView = createView();
			// Edge-to-edge is applied to the activity window each time a view is created.
			new EdgeToEdgeHelper(this.requireContext(), 10).apply(this.requireActivity().getWindow());
			// Runs inside onCreateView, after rootView is set and before onViewCreated.
			setupView();
			return rootView;
	}

	public abstract void setupView();

	public abstract View createView();

}
