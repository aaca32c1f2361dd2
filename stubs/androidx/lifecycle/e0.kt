// Stand-in for androidx.lifecycle's ViewModelStore under its short name (e0): the stand-in keeps a
// store as its view models by key (see f0).
package androidx.lifecycle

typealias e0 = java.util.HashMap<String, ViewModel>
