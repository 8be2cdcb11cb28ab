package app.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Fragment whose view comes from the ViewBinding class given as VB. A subclass must extend it
 * directly with a concrete binding class.
 */
public abstract class BindingFragment<VB extends ViewBinding>
    extends MenuProviderFragment {
  public VB binding;

  @Override
  public void onCreateMenu(Menu menu, MenuInflater menuInflater) {}

  @Override
  public boolean onMenuItemSelected(MenuItem menuItem) {
    // No menu item is handled here, so its owner still gets it.
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Runs after onCreateView has set binding, so setupView can use it.
    setupView();
  }

  public abstract void setupView();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      try {
          // The fragment's own inflater is used instead of the parameter. The binding is inflated
          // without the container.
          var li = this.getLayoutInflater();
          // the binding class is the type argument of the subclass; its static inflate method builds the views
          Type[] typeArguments = ((ParameterizedType) getClass().getGenericSuperclass())
                  .getActualTypeArguments();
          ArrayList list = new ArrayList<>();
          // Non-class type arguments are skipped. The first class argument is taken as the binding
          // class.
          for (Type type : typeArguments) {
              if (type instanceof Class) {
                  list.add(type);
              }
          }
          var inflate = ((Class<?>) CollectionsKt.first(list)).getDeclaredMethod("inflate",LayoutInflater.class);
          inflate.setAccessible(true);
          binding = (VB) inflate.invoke(null,li);
          return binding.getRoot();
      } catch (Throwable ex){
          throw rethrow(ex);
      }
  }

  // rethrows checked exceptions from the reflective call without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }

}
