package com.bumptech.glide

/** A library pair of MultiTypeHolder type 18: its owner and a flag. */
class u6e6u6d6u6e5(@JvmField val owner: Any, @JvmField val flag: Boolean)
