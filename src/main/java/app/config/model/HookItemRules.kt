package app.config.model

/** What a hook item ([model.ConfigItem]) needs for its mode. */
object HookItemRules {
    /**
     * Whether a hook item's fields fit its mode (an index of R.array.config_hook_mode_item_value):
     * 0 when they do, else the first thing missing: 1 the class, 2 the method, 3 the field, 4 the
     * value, 5 the return class, -1 an unknown mode. Every mode needs the class. Method modes (0-2,
     * 5-7, 10) need the method, field modes (3, 4, 8, 9) the field, the instance-field modes (4, 9)
     * the method whose object holds it too. Modes that set something (0, 1, 3, 4, 10) need the
     * value, and mode 10 the class of the object it returns.
     */
    @JvmStatic
    fun firstMissing(mode: Int, className: String, methodName: String, paramTypes: String, returnType: String,
                     value: String, description: String, position: String, field: String): Int {
        if (mode !in 0..10) return -1
        if (className.isEmpty()) return 1
        val fieldMode = mode == 3 || mode == 4 || mode == 8 || mode == 9
        if ((!fieldMode || mode == 4 || mode == 9) && methodName.isEmpty()) return 2
        if (fieldMode && field.isEmpty()) return 3
        if (mode in intArrayOf(0, 1, 3, 4, 10) && value.isEmpty()) return 4
        if (mode == 10 && returnType.isEmpty()) return 5
        return 0
    }
}
