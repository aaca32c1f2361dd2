// Stand-in for Coil's Fetcher.Factory (short name coil3.fetch.f): only its type is named here (a
// fetcher factory registered with its data type).
package coil3.fetch

interface f
