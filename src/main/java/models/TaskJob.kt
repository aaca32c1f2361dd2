package models

/** One job of a task; its ids form the "taskId_jobId" key that the job-selection flow pairs with values. */
data class TaskJob(val taskId: String, val jobId: String)
