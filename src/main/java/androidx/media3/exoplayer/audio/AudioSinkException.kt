/*
 * An exception that carries an integer error code along with the usual message and cause. Each
 * constructor sets the code exactly once, and the code then decides how the cause is returned. The
 * companion object holds a default code of zero and a helper that builds a message naming a type
 * that has no TypeTransfer.
 */
package androidx.media3.exoplayer.audio

import unnamed.StringConcat

open class AudioSinkException : Exception {
    constructor(errorCode: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.errorCode = errorCode
    }

    constructor(cause: Throwable?, errorCode: Int) : super(cause) {
        this.errorCode = errorCode
    }

    constructor(marker: Boolean, message: String?, errorCode: Int) : super(message) {
        this.errorCode = errorCode
    }

    // Code 10 keeps the message as given; any other code reports a bad Content-Type value
    constructor(message: String, errorCode: Int) : super(if (errorCode == 10) message else "Bad Content-Type format: " + message) {
        this.errorCode = errorCode
    }

    @JvmField
    val errorCode: Int

    /**
     * When the code is 3, the stored cause is cast to Error, so it must be an Error or null, or
     * reading it throws ClassCastException.
     */
    override val cause: Throwable?
        get() = if (errorCode == 3) super.cause as Error? else super.cause

    companion object {
        const val DEFAULT_ERROR_CODE = 0

        @JvmStatic
        fun cannotTransferMessage(typeName: String?): String {
            return StringConcat.concat("the ", typeName, " can not transfer!!!, please implement it's TypeTransfer")
        }
    }
}
