package app.action;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

/**
 * A page fragment that supplies the host activity's options menu.
 */
public abstract class MenuProviderFragment extends Fragment implements MenuProvider {
}
