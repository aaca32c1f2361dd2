// Stand-in for Coil's NullRequestDataException (short name m): a request without data.
package coil3.request

class m : RuntimeException("The request's data is null.")
