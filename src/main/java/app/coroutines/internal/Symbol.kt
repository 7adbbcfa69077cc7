package app.coroutines.internal

// A unique marker value, compared by identity.
class Symbol(@JvmField val symbol: String) {
    /**
     * The angle brackets keep it from being read as an ordinary string in logs.
     */
    override fun toString() = "<$symbol>"
}
