package c;

import androidx.activity.result.ActivityResultLauncher;

/** An activity result launcher (activity-compose's ManagedActivityResultLauncher) under another name. */
public final class ResultLauncher {
    public final ActivityResultLauncher real;

    public ResultLauncher(ActivityResultLauncher real) {
        this.real = real;
    }

    public void launch(Object input) {
        real.launch(input);
    }
}
