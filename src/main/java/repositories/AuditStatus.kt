package repositories

/** Where a gallery work stands in review; the names are the API's. */
enum class AuditStatus { PENDING, APPROVED, REJECTED, REVIEWING }
