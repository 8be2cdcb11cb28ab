package app.flow2

/** The scroll scope a drag starts from. */
interface BaseScrollScope
