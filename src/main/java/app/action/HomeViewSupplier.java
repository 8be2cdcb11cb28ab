/*
 * Supplier that runs or returns one HomeFragment-related item, chosen by the index fixed at
 * construction. Index 0 launches the fragment's document launcher with a fixed tree URI. Index 1
 * requests the external storage read and write permissions with request code 1. Index 2 returns a
 * new NavigationMenuItems, and any other index looks up the bottom navigation view in the host
 * activity.
 */
package app.action;

import android.net.Uri;

import me.galrizo.normal.R;

import app.permission.PermissionRequester;

import re.HomeFragment;

import navigation.NavigationMenuItems;

import kotlin.Unit;

import functions.Supplier;

public final class HomeViewSupplier implements Supplier {
public final int index;
public final HomeFragment homeFragment;

public HomeViewSupplier( final HomeFragment fragment,
                         final int i) {
    super();
    index=i;
    homeFragment=fragment;

}

@Override
public final Object invoke() {
    // The two action cases return Unit, so every index yields a non-void value.
    Unit unit=Unit.INSTANCE;
    switch (index){
        case 0: homeFragment.getDocumentLauncher().launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
            return unit;
        case 1: PermissionRequester.request(homeFragment.requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"},1);
            return unit;
        case 2: return new NavigationMenuItems();
        // findViewById gives null if the activity has no such view.
        default: return homeFragment.requireActivity().findViewById(R.id.bottomNavigationView);

    }

}
}
