package text

/** Kotlin's Regex as SignatureParser calls it. */
class PatternHolder(pattern: String) {
    private val regex = Regex(pattern)

    fun matches(input: CharSequence): Boolean = regex.matches(input)

    /** The match of the whole input, or null. */
    fun match(input: CharSequence): MatchResultHolder? = regex.matchEntire(input)?.let { MatchResultHolder(it) }
}

/** Kotlin's MatchResult. */
class MatchResultHolder(private val result: MatchResult) {
    fun getGroupValues(): MatchGroupValues = MatchGroupValues(result.groupValues)
}

/** A match's group values, group 0 being the whole match. */
class MatchGroupValues(private val values: List<String>) {
    fun get(index: Int): Any = values[index]
}
