/*
 * Row data for one app on the permission list: package name, display name, install-time text and a
 * checked flag. Equality is by value over all four fields.
 */
package app.dispatch;

public final class PermissionItem {
    public final String packageName;
    public final String name;
    public final String installedTime;
    /**
     * This is the only mutable field, so changing it on an item held in a hash-based collection
     * changes its hashCode.
     */
    public boolean checked;

    public PermissionItem(
        final boolean checked,
        final String packageName,
        final String name,
        final String installedTime
    ) {
        this.packageName = packageName;
        this.name = name;
        this.installedTime = installedTime;
        this.checked = checked;
    }

    @Override public boolean equals(
        final Object o
    ) {
        if (this == o) return true;
        if (!(o instanceof PermissionItem)) return false;

        final var permission = (PermissionItem) o;
        return packageName.equals(permission.packageName)
            && name.equals(permission.name)
            && installedTime.equals(permission.installedTime)
            && checked == permission.checked;
    }

    /**
     * Combines the same four fields that equals compares using the multiplier 31, so equal items
     * hash alike. A null string field throws NullPointerException here and in equals.
     */
    @Override public int hashCode() {
        var result = packageName.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + installedTime.hashCode();
        result = 31 * result + Boolean.hashCode(checked);
        return result;
    }

    @Override public String toString()
    {
        return "PermissionBean(packageName=" + packageName + ", name=" + name + ", installedTime=" + installedTime + ", checked=" + checked + ")";
    }
}
