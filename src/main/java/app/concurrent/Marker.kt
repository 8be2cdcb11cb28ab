package app.concurrent

import logging.Logger

/** Holds the logger it was made with. */
class Marker(@JvmField val logger: Logger)
