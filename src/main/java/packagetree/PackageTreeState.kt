package packagetree

import dex.PackageNode

/** Loading state of the dex browser: a read in progress, its error, the tree it read. */
data class PackageTreeState(val loading: Boolean, val error: String?, val root: PackageNode?)
