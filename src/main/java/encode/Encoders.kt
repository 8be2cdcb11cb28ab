package encode

/** Glide's Encoder of any data. */
typealias DataEncoder = com.bumptech.glide.load.Encoder<Any>

/** Glide's Options. */
typealias EncodeOptions = com.bumptech.glide.load.Options
