package unnamed

/** String joining as the compiled code calls it by name; a null part reads "null". */
object StringConcat {
    /**
     * No parts gives an empty string, and parts are joined with no separator.
     */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
