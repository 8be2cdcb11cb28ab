package app.flow2

/** The receiver of a mutation run under a scrollable's mutex. */
interface MutationScope
