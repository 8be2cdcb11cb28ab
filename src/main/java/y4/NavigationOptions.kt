package y4

/** Navigation's NavOptions. */
typealias NavigationOptions = androidx.navigation.NavOptions
