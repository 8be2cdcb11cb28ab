package me.galriZo.feature.config.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.listeners.ConfigDialogFragment;
import app.data.AppConfigEntity;
import kotlinx.serialization.json.Json;
import me.galriZo.data.local.db.AppDatabase;
import me.galriZo.databinding.FragemntConfigDialogBinding;
import me.galrizo.normal.R;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    static final String PKG = "com.example.target";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installTarget() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "1.0";
        shadowOf(app.getPackageManager()).installPackage(info);
        ExternalStorageDocs.file("Android/data/" + PKG).mkdirs();
        ExternalStorageDocs.install(app, PKG);
    }

    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            // Later tests' view models can still open this test's database (AndroidViewModelFactory
            // keeps the first application), so it must not keep this test's rows.
            AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM AppConfig");
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    static ConfigActivity start(AppConfigEntity config) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("appConfig", config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
    }

    static String savedFile(String packageName) throws Exception {
        File file = ExternalStorageDocs.file("Android/data/" + packageName + "/galriZo/config/customConfig.json");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void addItemAndSaveWritesDatabaseRowAndConfigFile() throws Exception {
        ConfigActivity activity = start(new AppConfigEntity(PKG, "Target", "1.0", "",
                "[{\"mode\":2,\"className\":\"a.B\",\"methodName\":\"f\"}]", true, 0));
        assertEquals(1, activity.getAdapter().getItemCount());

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
        assertEquals(2, activity.getAdapter().getItemCount());
        assertEquals("int,java.lang.String", activity.items.get(1).getParamTypes());

        shadowOf(activity).clickMenuItem(R.id.menu_config_save);
        assertTrue(activity.config.getId() > 0);
        AppConfigEntity saved = Json.Default.decodeFromString(AppConfigEntity.Companion.serializer(), savedFile(PKG));
        assertEquals(activity.config.getId(), saved.getId());
        assertTrue(saved.getConfig().contains("\"className\":\"a.C\""));
    }
}
