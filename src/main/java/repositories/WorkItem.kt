/*
 * Gallery entry pairing a work with its original index.
 */
package repositories

data class WorkItem(val work: GalleryWork, val originalIndex: Int) : GalleryEntry()
