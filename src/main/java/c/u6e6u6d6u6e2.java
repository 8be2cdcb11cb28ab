package c;

import androidx.activity.result.ActivityResultLauncher;

/** An activity result launcher (activity-compose's ManagedActivityResultLauncher) under another name. */
public final class u6e6u6d6u6e2 {
    public final ActivityResultLauncher real;

    public u6e6u6d6u6e2(ActivityResultLauncher real) {
        this.real = real;
    }

    public void launch(Object input) {
        real.launch(input);
    }
}
