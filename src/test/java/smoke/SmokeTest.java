package smoke;

import android.app.Activity;
import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
  public static class A extends AppCompatActivity {
    @Override protected void onCreate(android.os.Bundle b) {
      setTheme(me.galrizo.normal.R.style.AppTheme);
      super.onCreate(b);
      setContentView(new BottomNavigationView(this));
    }
  }
  @Test public void runs() {
    A a = Robolectric.buildActivity(A.class).setup().get();
    assertEquals("GalriZo", a.getString(me.galrizo.normal.R.string.app_name));
  }
}
