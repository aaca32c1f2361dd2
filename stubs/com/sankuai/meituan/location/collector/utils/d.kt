// The publish dialog's topic tag line, which compose.gallery.publish.PublishDialogContent kind 0
// calls under the short name com.sankuai.meituan.location.collector.utils.d and the first commit
// holds nowhere: the tag's title with a toggle (unnamed.PlainScreens.toggle).
package com.sankuai.meituan.location.collector.utils

object d {
    @JvmStatic fun b(tag: repositories.TopicTagData, checked: Boolean, onChanged: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.toggle("topicTag", tag.title, checked, onChanged)
}
