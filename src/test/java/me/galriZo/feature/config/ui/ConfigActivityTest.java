/*
 * Robolectric tests that drive the config editor screen from start to finish. Each test starts the
 * activity with an AppConfigEntity parcelled into the launch intent, then clicks views or menu
 * items and drains the main looper so posted work and fragment transactions run. It then checks
 * the adapter's items, the Room tables or the customConfig.json file written under the target
 * app's Android/data folder. Before each test a fake installed package gets its folder and grant,
 * and after each test the shared database is emptied and closed so rows and the toast popup do not
 * reach later tests. Static helpers start the activity, read the saved file, query one value, poll
 * a condition and search a view tree by type.
 */
package me.galriZo.feature.config.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import run.ExternalStorageDocs;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.StoragePermissionChecker;
import app.config.io.ToastUtil;
import app.config.listeners.CollectionSheet;
import app.config.listeners.ConfigDialogFragment;
import app.config.listeners.GridSectionView;
import app.ui4.HookConfigLayout;
import app.ui4.InputRow;
import app.ui4.ListSection;
import app.data.AppConfigEntity;
import kotlinx.serialization.json.Json;
import me.galriZo.data.local.db.AppDatabase;
import me.galriZo.databinding.FragemntConfigDialogBinding;
import me.galrizo.normal.R;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    /**
     * Package that every test's config targets unless it installs another one itself.
     */
    static final String PKG = "com.example.target";
    /**
     * Robolectric's application for this test; its package manager shadow receives the fake
     * installs.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so start() always finds PKG installed with a data folder; tests that
     * need a second app call the overload themselves.
     */
    @Before
    public void installTarget() {
        installTarget(PKG);
    }

    /** Installs the app, makes its Android/data folder and grants it, as a device would have them. */
    void installTarget(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Matches the version string that the tests' entities carry.
        info.versionName = "1.0";
        // Registers the package with the shadow package manager, so the screen's package lookups
        // find it.
        shadowOf(app.getPackageManager()).installPackage(info);
        // The folder must exist before any config file can be written beneath it.
        ExternalStorageDocs.file("Android/data/" + packageName).mkdirs();
        // Passes true here; the pre-Android-13 test passes false and then finds that only the
        // checker built with 1 reports permission.
        ExternalStorageDocs.install(app, packageName, true);
    }

    @After
    public void closeDatabase() {
        // A toast card left by a test would be dismissed by the next test's first one.
        ToastUtil.popupWindow = null;
        // Null when the test never touched the database, so there is nothing to clear.
        if (AppDatabase.instance != null) {
            // Later tests' view models can still open this test's database (AndroidViewModelFactory
            // keeps the first application), so it must not keep this test's rows.
            AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM AppConfig");
            // Collection tests insert template rows here, so this table is emptied as well.
            AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM CollectionEntity");
            AppDatabase.instance.close();
            // Clearing the static after closing leaves no closed database in it for the next test.
            AppDatabase.instance = null;
        }
    }

    /**
     * Wraps the entity under "appConfig" in a Bundle, which itself goes into the intent's "bundle"
     * extra. setup() takes the activity through create, start and resume to visible, so views and
     * the options menu exist before it returns.
     */
    static ConfigActivity start(AppConfigEntity config) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("appConfig", config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
    }

    /**
     * Reads the saved config as UTF-8 from <package>/galriZo/config/customConfig.json;
     * Files.readAllBytes throws if the file was never written, which fails the calling test.
     */
    static String savedFile(String packageName) throws Exception {
        File file = ExternalStorageDocs.file("Android/data/" + packageName + "/galriZo/config/customConfig.json");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void addItemAndSaveWritesDatabaseRowAndConfigFile() throws Exception {
        // Id 0 is the unsaved state; after saving, the test expects a positive id. The single item
        // has mode 2, class a.B and method f.
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "",
                "[{\"mode\":2,\"className\":\"a.B\",\"methodName\":\"f\"}]", true, 0));
        assertEquals(1, activity.getAdapter().getItemCount());
        // An item's sheet closed with back leaves no item selected, so the add below adds.
        activity.binding.configRV.measure(0, 0);
        activity.binding.configRV.layout(0, 0, 1000, 2000);
        activity.binding.configRV.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the fragment transaction that shows the item sheet tagged "config".
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfigDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing selected, this opens the add dialog tagged "ADD" instead of editing item 0.
        activity.binding.addMethodConfig.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfigDialogFragment dialog = (ConfigDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ADD");
        FragemntConfigDialogBinding binding = (FragemntConfigDialogBinding) dialog.binding;
        binding.classNameEdit.setText("a.C");
        binding.methodNameEdit.setText("g");
        binding.paramsTypeEdit.setText("ILjava/lang/String;");
        binding.resultValueEdit.setText("true");
        binding.saveConfig.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new item is appended after the existing one, at index 1.
        assertEquals(2, activity.getAdapter().getItemCount());
        assertEquals("int,java.lang.String", activity.items.get(1).getParamTypes());

        shadowOf(activity).clickMenuItem(R.id.menu_config_save);
        // Saving inserted the row, so the entity now carries a generated id, and the JSON file
        // must carry that same id.
        assertTrue(activity.config.getId() > 0);
        // Parses the file with kotlinx.serialization to compare the id and the serialized items.
        AppConfigEntity saved = Json.Default.decodeFromString(AppConfigEntity.Companion.serializer(), savedFile(PKG));
        assertEquals(activity.config.getId(), saved.getId());
        assertTrue(saved.getConfig().contains("\"className\":\"a.C\""));
    }

    @Test
    public void pickingAnotherAppSavesUnderItAndRemovesTheOldFile() throws Exception {
        // A second installed package with its own folder and grant, so the picker's answer names a
        // known app.
        installTarget("com.example.other");
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "", "[]", true, 0));
        // The first save creates the file under PKG, which the later save must remove.
        shadowOf(activity).clickMenuItem(R.id.menu_config_save);
        assertTrue(ExternalStorageDocs.file("Android/data/" + PKG + "/galriZo/config/customConfig.json").exists());

        activity.binding.appInfo.performClick();
        // The app-info row starts the app list for a result instead of editing in place.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("me.galriZo.feature.applist.ui.AppListActivity", picker.getComponent().getClassName());
        // Delivers the picked package as the "packageName" extra; the header then shows it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("packageName", "com.example.other"));
        assertEquals("com.example.other", activity.binding.appInfo.containerView.packageName.getText().toString());
        // Saving after the package change writes under the new package and deletes the old
        // package's file.
        shadowOf(activity).clickMenuItem(R.id.menu_config_save);

        assertTrue(savedFile("com.example.other").contains("com.example.other"));
        assertFalse(ExternalStorageDocs.file("Android/data/" + PKG + "/galriZo/config/customConfig.json").exists());
    }

    @Test
    public void backWithUnsavedChangesAsksAndDontAskAgainSavesWithoutAsking() throws Exception {
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "", "[]", true, 0));
        // Editing the description makes the config differ from what was loaded.
        activity.binding.descStringEdit.setText("changed");
        // With unsaved changes, back shows a confirm dialog instead of finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button turns the confirm setting off and leaves the activity open, as the
        // two asserts show.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.appSettings().getConfirm());
        assertFalse(activity.isFinishing());

        // With confirm off, back now saves and finishes without a dialog, so the edited
        // description reaches the file.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(savedFile(PKG).contains("\"description\":\"changed\""));
    }

    @Test
    public void storeBeforeAndroid13WritesThroughTheAndroidDataGrant() throws Exception {
        String other = "com.example.other";
        PackageInfo info = new PackageInfo();
        info.packageName = other;
        // The second package gets a folder but install(..., false), unlike installTarget's true.
        shadowOf(app.getPackageManager()).installPackage(info);
        ExternalStorageDocs.file("Android/data/" + other).mkdirs();
        ExternalStorageDocs.install(app, other, false);
        // From Android 13 each app's folder needs its own grant; before, Android/data's is enough.
        assertFalse(new StoragePermissionChecker(0).hasStoragePermission(other));
        assertTrue(new StoragePermissionChecker(1).hasStoragePermission(other));
        // Writing and deleting go through the same Android/data grant that the permission check
        // accepted.
        new StoragePermissionChecker(1).writeCustomConfig(other, "{\"a\":1}");
        assertEquals("{\"a\":1}", savedFile(other));
        assertTrue(new StoragePermissionChecker(1).deleteCustomConfig(other));
        assertFalse(ExternalStorageDocs.file("Android/data/" + other + "/galriZo/config/customConfig.json").exists());
    }

    @Test
    public void itemDialogShowsTheModesFieldsChecksThemAndConvertsSmali() {
        // Mode 2 item; the dialog hides the result value and field name inputs for this mode.
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "",
                "[{\"mode\":2,\"className\":\"a.B\",\"methodName\":\"f\"}]", true, 0));
        activity.binding.configRV.measure(0, 0);
        activity.binding.configRV.layout(0, 0, 1000, 2000);
        activity.binding.configRV.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfigDialogFragment dialog = (ConfigDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("config");
        FragemntConfigDialogBinding binding = (FragemntConfigDialogBinding) dialog.binding;
        assertEquals(View.GONE, binding.resultValueInput.getVisibility());
        assertEquals(View.GONE, binding.fieldNameInput.getVisibility());

        // With the method name empty, save must fail validation: the dialog stays added and item 0
        // keeps "f".
        binding.methodNameEdit.setText("");
        binding.saveConfig.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        assertEquals("f", activity.items.get(0).getMethodName());

        // With "convert smali parameters" on, a pasted smali reference fills the member's fields.
        binding.classNameEdit.setText("invoke-static {}, Lcom/a/C;->g(J)V");
        // Worked example: Lcom/a/C; becomes com.a.C, ->g( gives method g, and the descriptor J
        // becomes long.
        assertEquals("com.a.C", binding.classNameEdit.getText().toString());
        assertEquals("g", binding.methodNameEdit.getText().toString());
        assertEquals("long", binding.paramsTypeEdit.getText().toString());
        // The settings popup is built on click; its listener is invoked directly with the
        // show_desc item. This hides the description input and stores false in the app settings.
        binding.moreSettings.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.show_desc));
        assertEquals(View.GONE, binding.configItemDescInput.getVisibility());
        assertFalse(dialog.appSettings().getShowDesc());

        // Now valid, save replaces item 0 in place, so the list still holds one item.
        binding.saveConfig.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.a.C", activity.items.get(0).getClassName());
        assertEquals(1, activity.items.size());
    }

    @Test
    public void withoutConfirmAnItemGoesThroughTheDexBrowserToTheCompactEditor() {
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "", "[]", true, 0));
        // With confirm off, adding skips the full dialog and goes straight to the dex browser for
        // a member.
        activity.appSettings().setConfirm(false);
        activity.binding.addMethodConfig.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ConfigActivity.DEX_BROWSER, browser.getComponent().getClassName());
        // The browser's result names a static field, which opens the compact AlertDialog with the
        // mode spinner at position 3 and the field inputs shown.
        shadowOf(activity).receiveResult(browser, Activity.RESULT_OK, new Intent().putExtra("className", "a.B")
                .putExtra("field", "count").putExtra("isStatic", true));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.modeSelectSpinner);
        assertEquals(3, spinner.getSelectedItemPosition());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.field_class_name_input).getVisibility());
        // A static field's value is needed before it saves.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save click above was refused, so nothing was added.
        assertTrue(activity.items.isEmpty());
        ((TextView) dialog.findViewById(R.id.resultValueEdit)).setText("7");
        // With a value set the save goes through, appending a mode 3 item for field count.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("count", activity.items.get(0).getField());
        assertEquals(3, activity.items.get(0).getMode());
    }

    @Test
    public void modeSheetChangesTheItemDialogsMode() {
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "", "[]", true, 0));
        activity.binding.addMethodConfig.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfigDialogFragment dialog = (ConfigDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ADD");
        FragemntConfigDialogBinding binding = (FragemntConfigDialogBinding) dialog.binding;
        // The mode button opens a GridSectionView, also under the tag "config".
        binding.modeSelectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridSectionView sheet = (GridSectionView) activity.getSupportFragmentManager().findFragmentByTag("config");
        RecyclerView grid = (RecyclerView) sheet.contentView;
        grid.measure(0, 0);
        // The tall layout box makes sure the fourth cell gets a view holder.
        grid.layout(0, 0, 1000, 3000);
        // Picking the fourth cell sets the open dialog's mode to 3, shows its field name input and
        // dismisses the sheet.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, dialog.mode);
        assertEquals(View.VISIBLE, binding.fieldNameInput.getVisibility());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void collectionVariablesAreFilledBeforeTheItemIsUsed() throws Exception {
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "", "[]", true, 0));
        // Inserts a template straight into the collection table through the repository's database;
        // its config holds the placeholders ${cls} and ${v}.
        activity.getRepositoryLazy().getValue().templateRepo.database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO CollectionEntity (name, config, type) VALUES (?, ?, ?)",
                new Object[]{"ret", "{\"mode\":0,\"className\":\"a.${cls}\",\"methodName\":\"f\",\"value\":\"${v}\"}", "t"});
        shadowOf(activity).clickMenuItem(R.id.menu_config_collections);
        shadowOf(Looper.getMainLooper()).idle();
        // The collections sheet, found by the tag that the menu action used.
        CollectionSheet sheet = (CollectionSheet) activity.getSupportFragmentManager().findFragmentByTag("collections");
        RecyclerView list = ((ListSection) sheet.contentView).listView;
        // The list fills after a background load, so the test polls until its single row appears.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the template opens a dialog with one input row for each placeholder.
        AlertDialog variables = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The rows' RecyclerView is located by type inside the dialog's window.
        RecyclerView rows = (RecyclerView) find(variables.getWindow().getDecorView(), RecyclerView.class);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        ((InputRow) rows.findViewHolderForAdapterPosition(0).itemView).getEditText().setText("B");
        ((InputRow) rows.findViewHolderForAdapterPosition(1).itemView).getEditText().setText("42");
        // A row bound again to the other variable fills only that one.
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // Rebinds row 0's holder to variable 1, so the later "7" replaces the 42 for ${v} and cls
        // keeps "B".
        rows.getAdapter().bindViewHolder(first, 1);
        ((InputRow) first.itemView).getEditText().setText("7");
        variables.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Worked result: "a.${cls}" with cls = B gives a.B, and ${v} takes the last value typed
        // for it, 7.
        assertEquals("a.B", activity.items.get(0).getClassName());
        assertEquals("7", activity.items.get(0).getValue());
    }

    @Test
    public void collectionIsEditedAndDeleted() throws Exception {
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "", "[]", true, 0));
        // The same database that the repository uses, so direct SQL here is what the sheet reads.
        androidx.sqlite.db.SupportSQLiteDatabase db = activity.getRepositoryLazy().getValue().templateRepo.database.getOpenHelper().getWritableDatabase();
        // View models keep the first test's application (AndroidViewModelFactory), so this can be
        // an earlier test class's database: only this test's collection is in it.
        db.execSQL("DELETE FROM CollectionEntity");
        // One template row to edit and then delete.
        db.execSQL("INSERT INTO CollectionEntity (name, config, type) VALUES ('ret', '{\"mode\":2}', 't')");
        shadowOf(activity).clickMenuItem(R.id.menu_config_collections);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((ListSection) ((CollectionSheet) activity.getSupportFragmentManager().findFragmentByTag("collections")).contentView).listView;
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Long-clicking a template opens its edit dialog, whose form is a HookConfigLayout found
        // by type.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        HookConfigLayout form = (HookConfigLayout) find(edit.getWindow().getDecorView(), HookConfigLayout.class);
        form.getNameEditText().setText("renamed");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename is written asynchronously, so the test polls the table until it shows the new
        // name.
        await(() -> query(db, "SELECT name FROM CollectionEntity").equals("renamed"));

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> query(db, "SELECT count(*) FROM CollectionEntity").equals("0"));
    }

    /**
     * Returns the first column of the first row as a string (a count comes back as "0"), or null
     * when there are no rows; try-with-resources closes the cursor.
     */
    static String query(androidx.sqlite.db.SupportSQLiteDatabase db, String sql) {
        try (android.database.Cursor cursor = db.query(sql)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Polls up to 250 rounds, draining the main looper and sleeping 20 ms each, so about five
     * seconds in all. Background work can post its results back in between, and the final assert
     * fails the test on timeout.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first, pre-order search that returns the first view, the root included, that is an
     * instance of type, or null when none matches.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
