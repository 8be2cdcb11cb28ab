package q2;

import android.text.Layout;

/**
 * Case numbers of a switch over Layout.Alignment: 1 is ALIGN_CENTER, 0 any other.
 */
public final class BackupStateSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment = new int[Layout.Alignment.values().length];

    static {
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    }

    private BackupStateSwitchMap() {
    }
}
