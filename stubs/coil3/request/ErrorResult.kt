// Stand-in for Coil's ErrorResult: the failed request's cause (c).
package coil3.request

class ErrorResult(val c: Throwable)
