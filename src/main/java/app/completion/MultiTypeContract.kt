package app.completion

/** The common type of MultiTypeHolder's roles. */
interface MultiTypeContract
