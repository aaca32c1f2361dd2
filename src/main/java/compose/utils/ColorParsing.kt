package compose.utils

import androidx.compose.ui.graphics.Color

/** A colour from its "#RRGGBB" or "#AARRGGBB" text (TopicScreen's reserve button takes the topic's colour). */
fun parseColor(text: String): Color = Color.packed(androidx.compose.ui.graphics.K.c(android.graphics.Color.parseColor(text)))
