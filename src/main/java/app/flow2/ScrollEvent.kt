package app.flow2

/** A mouse-wheel scroll event. */
interface ScrollEvent
