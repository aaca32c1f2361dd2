package unnamed

import androidx.compose.ui.text.TextLayoutResult
import compose.gallery.GalleryTab
import repositories.GalleryWork

// Forwards a value to the callback; the variant decides how the value is converted or filtered first
class CallbackAdapter(private val callback: (Any?) -> Any?, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> callback(value as GalleryTab)
            1 -> callback(value as String)
            2 -> callback(LongWrapper(value as Long))
            3 -> callback((value as GalleryWork).authorId)
            4 -> callback(value as String?)
            5 -> callback((value as GalleryWork).authorId)
            6 -> callback(androidx.room.a(value as androidx.sqlite.c))
            7 -> {
                val text = value as String?
                if (text != null) callback(text)
            }
            8 -> {
                val text = value as String?
                if (text != null) callback(text)
            }
            9 -> callback(value as String?)
            10 -> callback((value as TextLayoutResult).d())
            11 -> callback(value as String?)
            12 -> {
                val text = value as String
                if (text.length == 0 || text.length <= 24) callback(text)
            }
            else -> {
                val text = value as String
                if (text.length == 0 || text.length <= 100) callback(text)
            }
        }
    }
}
