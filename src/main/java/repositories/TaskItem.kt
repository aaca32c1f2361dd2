package repositories

import models.Task

/**
 * 任务条目
 * @param task 任务
 * @param originalIndex 原始索引
 */
data class TaskItem(val task: Task, val originalIndex: Int) : GalleryEntry()
