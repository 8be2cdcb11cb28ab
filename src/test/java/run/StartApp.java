package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import app.config.settings.ServiceLocator;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import me.galriZo.feature.dexbrowser.DexBrowserActivityTestKt;
import org.jf.dexlib2.DexFileFactory;
import org.jf.dexlib2.Opcodes;
import org.jf.dexlib2.immutable.ImmutableDexFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start command: not a test (surefire's default includes skip it), run explicitly:
 * <pre>
 * mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps='STEP;STEP;...'
 * </pre>
 * Launches the manifest's launcher activity (or -Dactivity=CLASS) with the manifest's Application,
 * then runs the steps in order. After the launch and after each step it prints every window shown
 * (activity, dialogs, popups: an indented tree of visible views with class, #id, "text", [x]/[ ]
 * checked state, Compose semantics nodes too), new toasts, and writes target/screens/step-N.png.
 * Steps, separated by ';' (a literal ';' written '\;'). VIEW is an id name, a shown text, a content
 * description or a Compose test tag, looked up in the topmost window first; a '*' in it stands for any text, VIEW@N is its N-th match. A step that fails stops
 * the run with an error.
 * <pre>
 * tap:VIEW          click it (or its clickable parent, or its list item)
 * longtap:VIEW      long-click it the same way
 * type:VIEW=TEXT    set the text of that EditText (or the first EditText inside VIEW)
 * menu:ITEM         choose an options-menu item of the current activity by id name or title
 * back              press back (top dialog or popup first, else the activity)
 * start:CLASS       start an activity of the app by class name
 * install:PKG=LABEL add a package with that label and a signing certificate of its own to the
 *                   package manager (for app lists); LABEL,system makes it a system app
 * sql:DB=SQL        run SQL on the app's existing database file DB (a query prints its rows)
 * wait:MS           let MS milliseconds pass (on the clock and in real time)
 * mkdir:PATH        make a folder on the external storage (e.g. Android/data/PKG)
 * pref:KEY=VALUE    set one of the app's settings by its property name (e.g. baseUrl, the WebDAV server)
 * overlay:on|off    the user allows or refuses the app's drawing over other apps (a system setting)
 * cat:PATH          print a file of the external storage (e.g. a config file the app wrote)
 * dex:PATH          write a small dex file at PATH (the dex browser tests' classes, e.g. com.example.app.Foo)
 * pick:URI|PATH     answer the picker the app last opened (a system screen: folder, file or
 *                   save-as picker) with that content URI, or with the file at PATH
 * </pre>
 * Other properties: -Dqualifiers=... (Robolectric device qualifiers), -Dsettle=MS (clock advanced
 * after each step, default 1000), -Dscope=PKG,PKG (before the launch the Xposed framework hands the
 * app its service with that module scope; without it, no framework runs). An activity of the app started by a step becomes the current one
 * (other apps' intents are only printed); a finished one is popped and its result handed to the one below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  private final Map<Activity, Intent> resultFor = new HashMap<>();
  private final File dir = new File("target/screens");
  private Application app;
  private int shots, toasts;
  private Intent picker;

  @Test
  public void run() throws Exception {
    app = RuntimeEnvironment.getApplication();
    ExternalStorageDocs.register();
    // As on a device, the manifest's androidx.startup provider initializes WorkManager.
    Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    String scope = System.getProperty("scope");
    if (scope != null) {
      // As the Xposed framework does at process start: its service binder, holding the module's scope, through the app's provider.
      android.os.Bundle extras = new android.os.Bundle();
      extras.putBinder("binder", new io.github.libxposed.service.FrameworkServiceStub(scope.isEmpty() ? List.of() : java.util.Arrays.asList(scope.split(","))));
      app.getContentResolver().call(android.net.Uri.parse("content://" + app.getPackageName() + ".XposedService"), "SendBinder", null, extras);
    }
    if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
    dir.mkdirs();
    for (File f : dir.listFiles()) f.delete();
    String cls = System.getProperty("activity");
    System.out.println("== 0: launch, application " + app.getClass().getName());
    open(cls != null ? new Intent().setClassName(app, cls)
        : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    show();
    for (String step : System.getProperty("steps", "").split("(?<!\\\\);")) {
      step = step.replace("\\;", ";").trim();
      if (step.isEmpty()) continue;
      System.out.println("== " + shots + ": " + step);
      step(step);
      show();
    }
  }

  private void step(String step) throws Exception {
    String op = step.replaceAll("(?s):.*", ""), arg = step.substring(Math.min(step.length(), op.length() + 1));
    String key = arg.replaceAll("(?s)=.*", ""), val = arg.substring(Math.min(arg.length(), key.length() + 1));
    switch (op) {
      case "tap": act(arg, false); break;
      case "longtap": act(arg, true); break;
      case "type": type(key, val); break;
      case "menu": menu(arg); break;
      case "back": back(); break;
      case "start": open(new Intent().setClassName(app, arg), -1); break;
      case "install": install(key, val); break;
      case "sql": sql(key, val); break;
      case "wait": // the clock and real time both pass, so background work can finish too
        for (long ms = Long.parseLong(arg); ms > 0; ms -= 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100))); Thread.sleep(Math.min(ms, 100)); }
        break;
      case "pick": pick(arg); break;
      case "mkdir": new File(android.os.Environment.getExternalStorageDirectory(), arg).mkdirs(); break;
      case "pref": pref(key, val); break;
      case "overlay": org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(arg.equals("on")); break;
      case "cat": System.out.println(new String(java.nio.file.Files.readAllBytes(ExternalStorageDocs.file(arg).toPath()), "UTF-8")); break;
      case "dex": DexFileFactory.writeDexFile(arg, new ImmutableDexFile(Opcodes.getDefault(), DexBrowserActivityTestKt.classes())); break;
      default: throw new IllegalArgumentException("unknown step: " + step);
    }
    settle();
  }

  /** Answers the last picker the app asked for (a system screen, not run here) with a URI or file path. */
  private void pick(String what) {
    if (picker == null) throw new IllegalStateException("no picker is waiting for an answer");
    android.net.Uri uri = what.contains("://") ? android.net.Uri.parse(what) : android.net.Uri.fromFile(new File(what));
    if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && uri.getPath().startsWith("/tree/")) {
      // A folder grant: the apps under it get their config files written through the provider.
      String[] apps = ExternalStorageDocs.file("Android/data").list();
      for (String pkg : apps == null ? new String[0] : apps) ExternalStorageDocs.streams(app, uri, pkg);
    }
    shadowOf(stack.peek().get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    picker = null;
  }

  /** Runs posted work and animations, lets background threads finish, then follows activity starts and finishes. */
  private void settle() throws Exception {
    long ms = Long.getLong("settle", 1000);
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 10));
      Thread.sleep(20);
    }
    while (!stack.isEmpty() && stack.peek().get().isFinishing()) pop();
    List<ShadowActivity.IntentForResult> started = new ArrayList<>();
    if (!stack.isEmpty()) {
      for (ShadowActivity.IntentForResult r; (r = shadowOf(stack.peek().get()).getNextStartedActivityForResult()) != null; ) started.add(r);
    }
    for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
      int code = -1;
      for (ShadowActivity.IntentForResult r : started) if (r.intent == i) code = r.requestCode;
      open(i, code);
    }
  }

  private void open(Intent intent, int requestCode) throws Exception {
    ComponentName cn = intent.getComponent();
    if (cn == null) {
      ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
      if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
    }
    if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
      System.out.println("-- not started here: " + intent + (requestCode >= 0 ? " (answer it with pick:)" : ""));
      if (requestCode >= 0 && !stack.isEmpty()) picker = intent;
      return;
    }
    Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
    if (!stack.isEmpty()) stack.peek().pause();
    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, new Intent(intent).setComponent(cn)).setup();
    if (!stack.isEmpty()) {
      stack.peek().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
    }
    stack.push(c);
    if (requestCode >= 0) resultFor.put(c.get(), intent);
    settle();
  }

  private void pop() {
    ActivityController<? extends Activity> c = stack.pop();
    Activity a = c.get();
    Intent request = resultFor.remove(a);
    c.pause().stop().destroy();
    if (a.getWindow().getDecorView().isAttachedToWindow()) a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
    if (stack.isEmpty()) return;
    stack.peek().restart();
    if (request != null) shadowOf(stack.peek().get()).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    stack.peek().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
    // Windows the result opened while the activity was stopped are laid out and shown only now.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Shown windows, bottom to top. */
  private List<View> windows() {
    List<View> out = new ArrayList<>();
    for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
    // Bottom to top: an activity's window lies under the dialogs and popups, whenever they were added.
    out.sort(java.util.Comparator.comparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1));
    return out;
  }

  private int skip;

  /** VIEW, or VIEW@N for its N-th match (in a window from the top, depth first). */
  private Object find(String what) {
    String[] at = what.split("@(?=\\d+$)");
    List<View> w = windows();
    skip = at.length > 1 ? Integer.parseInt(at[1]) - 1 : 0;
    for (int i = w.size() - 1; i >= 0; i--) {
      Object o = find(w.get(i), at[0]);
      if (o != null) return o;
    }
    throw new IllegalArgumentException("no view shown with id or text: " + what);
  }

  private Object find(View v, String what) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if ((like(idName(v.getId()), what) || v instanceof TextView && like(((TextView) v).getText().toString(), what)
        || like(String.valueOf(v.getContentDescription()), what)) && skip-- == 0) return v;
    if (v instanceof ViewRootForTest) return find(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), what);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        Object o = find(((ViewGroup) v).getChildAt(i), what);
        if (o != null) return o;
      }
    }
    return null;
  }

  /** A label matches VIEW as written, where a '*' in VIEW stands for any text. */
  private static boolean like(String label, String what) {
    return label != null && label.matches(("\\Q" + what + "\\E").replace("*", "\\E.*\\Q"));
  }

  private SemanticsNode find(SemanticsNode n, String what) {
    if (labels(n).stream().anyMatch(l -> like(l, what)) && skip-- == 0) return n;
    for (SemanticsNode c : n.getChildren()) if ((c = find(c, what)) != null) return c;
    return null;
  }

  private void act(String what, boolean lng) {
    Object o = find(what);
    if (o instanceof SemanticsNode) {
      for (SemanticsNode n = (SemanticsNode) o; n != null; n = n.getParent()) {
        AccessibilityAction<Function0<Boolean>> a = get(n, lng ? SemanticsActions.INSTANCE.getOnLongClick() : SemanticsActions.INSTANCE.getOnClick());
        if (a != null) { a.getAction().invoke(); return; }
      }
      throw new IllegalArgumentException("not clickable: " + what);
    }
    for (View v = (View) o; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      if (v.getParent() instanceof AdapterView) {
        AdapterView<?> av = (AdapterView<?>) v.getParent();
        int pos = av.getPositionForView(v);
        if (!lng) { av.performItemClick(v, pos, av.getItemIdAtPosition(pos)); return; }
        if (av.getOnItemLongClickListener() != null) { av.getOnItemLongClickListener().onItemLongClick(av, v, pos, av.getItemIdAtPosition(pos)); return; }
      }
      if (lng ? v.isLongClickable() : v.isClickable()) {
        if (lng) v.performLongClick(); else v.performClick();
        return;
      }
    }
    throw new IllegalArgumentException("not clickable: " + what);
  }

  private void type(String what, String text) {
    Object o = find(what);
    if (o instanceof SemanticsNode) {
      AccessibilityAction<Function1<AnnotatedString, Boolean>> a = get((SemanticsNode) o, SemanticsActions.INSTANCE.getSetText());
      a.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
      return;
    }
    TextView t = editText((View) o);
    if (t == null) throw new IllegalArgumentException("no text field: " + what);
    t.requestFocus();
    t.setText(text);
  }

  private TextView editText(View v) {
    if (v instanceof TextView && ((TextView) v).getKeyListener() != null) return (TextView) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      TextView t = editText(((ViewGroup) v).getChildAt(i));
      if (t != null) return t;
    }
    return null;
  }

  private void menu(String what) {
    Activity a = stack.peek().get();
    Menu menu = new MenuBuilder(a);
    a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    MenuItem item = item(menu, what);
    if (item == null) throw new IllegalArgumentException("no menu item: " + what);
    a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
  }

  private MenuItem item(Menu m, String what) {
    for (int i = 0; i < m.size(); i++) {
      MenuItem it = m.getItem(i), sub = it.hasSubMenu() ? item(it.getSubMenu(), what) : null;
      if (what.equals(String.valueOf(it.getTitle())) || what.equals(idName(it.getItemId()))) return it;
      if (sub != null) return sub;
    }
    return null;
  }

  private void back() {
    List<View> w = windows();
    if (w.isEmpty()) throw new IllegalStateException("nothing shown");
    View top = w.get(w.size() - 1);
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing() && d.getWindow().getDecorView() == top) { d.onBackPressed(); return; }
    }
    if (!stack.isEmpty() && top == stack.peek().get().getWindow().getDecorView()) {
      stack.peek().get().onBackPressed();
    } else {
      top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
  }

  private void install(String pkg, String label) {
    // "LABEL,system" installs a system app.
    boolean system = label.endsWith(",system");
    if (system) label = label.substring(0, label.length() - ",system".length());
    PackageInfo p = new PackageInfo();
    p.packageName = pkg;
    p.versionName = "1.0";
    p.applicationInfo = new ApplicationInfo();
    p.applicationInfo.packageName = pkg;
    p.applicationInfo.nonLocalizedLabel = label;
    if (system) p.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
    // A signing certificate of its own, made from the package name.
    p.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(pkg.getBytes(java.nio.charset.StandardCharsets.UTF_8))};
    shadowOf(app.getPackageManager()).installPackage(p);
  }

  /** Sets a setting through the app's own settings object, as its typed property (KEY is the property name). */
  private void pref(String key, String value) throws Exception {
    Object settings = ServiceLocator.getInstance();
    String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
    for (java.lang.reflect.Method m : settings.getClass().getMethods()) {
      if (!m.getName().equals(setter) || m.getParameterCount() != 1) continue;
      Class<?> type = m.getParameterTypes()[0];
      m.invoke(settings, type == boolean.class ? (Object) Boolean.parseBoolean(value) : type == int.class ? (Object) Integer.parseInt(value) : value);
      return;
    }
    throw new IllegalArgumentException("no setting: " + key);
  }

  private void sql(String db, String sql) {
    try (SQLiteDatabase d = SQLiteDatabase.openDatabase(app.getDatabasePath(db).getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
      if (!sql.trim().toLowerCase().matches("(select|pragma|with)\\b.*")) { d.execSQL(sql); return; }
      try (Cursor c = d.rawQuery(sql, null)) {
        System.out.println("   " + String.join(" | ", c.getColumnNames()));
        while (c.moveToNext()) {
          StringBuilder row = new StringBuilder("  ");
          for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? " " : " | ").append(c.getString(i));
          System.out.println(row);
        }
      }
    }
  }

  /** Prints the shown windows and new toasts, writes target/screens/step-N.png. */
  private void show() throws Exception {
    List<View> w = windows();
    if (w.isEmpty()) System.out.println("[no window]");
    Bitmap bm = null;
    Canvas canvas = null;
    for (View root : w) {
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
      String kind = "window " + lp.getTitle();
      for (ActivityController<? extends Activity> c : stack) if (c.get().getWindow().getDecorView() == root) kind = "activity " + c.get().getClass().getName();
      for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow().getDecorView() == root) kind = "dialog " + d.getClass().getName();
      System.out.println("[" + kind + "]");
      print(root, "  ");
      Rect at = new Rect();
      if (bm == null) {
        bm = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bm);
      } else {
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bm.getWidth(), bm.getHeight()), lp.x, lp.y, at);
      }
      canvas.save();
      canvas.translate(at.left, at.top);
      root.draw(canvas);
      canvas.restore();
    }
    List<android.widget.Toast> shown = shadowOf(app).getShownToasts();
    for (; toasts < shown.size(); toasts++) System.out.println("[toast] " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
    if (bm != null) {
      try (FileOutputStream out = new FileOutputStream(new File(dir, "step-" + shots + ".png"))) {
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
    shots++;
  }

  private void print(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
    if (idName(v.getId()) != null) s.append(" #").append(idName(v.getId()));
    if (v instanceof TextView && ((TextView) v).length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
    else if (v instanceof TextView && ((TextView) v).getHint() != null) s.append(" hint=\"").append(((TextView) v).getHint()).append('"');
    if (v.getContentDescription() != null) s.append(" desc=\"").append(v.getContentDescription()).append('"');
    if (v instanceof Checkable) s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
    if (v.isSelected() && !(v.getParent() instanceof View && ((View) v.getParent()).isSelected())) s.append(" selected");
    if (!v.isEnabled()) s.append(" disabled");
    System.out.println(s);
    if (v instanceof ViewRootForTest) print(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), indent + "  ");
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
  }

  private void print(SemanticsNode n, String indent) {
    List<String> l = labels(n);
    Object state = get(n, SemanticsProperties.INSTANCE.getToggleableState());
    boolean shown = !l.isEmpty() || state != null;
    if (shown) {
      System.out.println(indent + "@ \"" + String.join("\" \"", l) + '"' + (state == null ? "" : " " + state)
          + (get(n, SemanticsActions.INSTANCE.getOnClick()) != null ? " clickable" : ""));
    }
    for (SemanticsNode c : n.getChildren()) print(c, shown ? indent + "  " : indent);
  }

  /** A Compose node's test tag, texts, edited text and descriptions. */
  private static List<String> labels(SemanticsNode n) {
    List<String> out = new ArrayList<>();
    for (Object o : new Object[] {get(n, SemanticsProperties.INSTANCE.getTestTag()), get(n, SemanticsProperties.INSTANCE.getEditableText()),
        get(n, SemanticsProperties.INSTANCE.getText()), get(n, SemanticsProperties.INSTANCE.getContentDescription())}) {
      for (Object e : o instanceof List ? (List<?>) o : java.util.Collections.singletonList(o)) {
        if (e != null && e.toString().length() > 0) out.add(e.toString());
      }
    }
    return out;
  }

  private static <T> T get(SemanticsNode n, SemanticsPropertyKey<T> key) {
    return SemanticsConfigurationKt.getOrNull(n.getConfig(), key);
  }

  private String idName(int id) {
    try {
      return id > 0 ? app.getResources().getResourceEntryName(id) : null;
    } catch (RuntimeException e) {
      return null;
    }
  }
}
