/*
 * Acts as a one-argument function whose behavior is chosen by kind. Kinds 0 and 1 read routes from
 * the scope's a() and c() results, compare their positions in AppDestination.allDestinations, and
 * pass a direction code with d.q(300, 0, null, 6) to t.e or t.f respectively. Kind 2 loads value
 * as a URL into a WebView, and any other kind merges a String input with value. The input's type
 * must match kind, or the cast throws.
 */
package unnamed

import android.webkit.WebView

class DispatchFunction(@JvmField val `value`: String, @JvmField val `kind`: Int) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? {
    when(kind) {
      0-> {
        val scope = input as androidx.compose.animation.t<*>
        val fromRoute = (scope.a() as androidx.navigation.k).b.g
        val toRoute = (scope.c() as androidx.navigation.k).b.g
        // Position of both routes in the destination order decides the slide direction
        val fromIndex = AppDestination.allDestinations.indexOfFirst  {  it.route == fromRoute  }
        val toIndex = AppDestination.allDestinations.indexOfFirst  {  it.route == toRoute  }
        // A route missing from the list gives index -1, so a move from an unknown route to a
        // listed one counts as higher, while any move to an unknown route does not. For example,
        // going from index 1 to 3 gives true, so NavigationBar picks 0 and any other value picks
        // 2.
        val isNavigatingToHigherTab = toIndex > fromIndex
        return androidx.compose.animation.t.e(
          scope,
          when (`value`) {
            "NavigationBar" -> if (isNavigatingToHigherTab) 0 else 1
            else -> if (isNavigatingToHigherTab) 2 else 3
          }, androidx.compose.animation.core.d.q(300, 0, null, 6), 4
        )
      }
      1-> {
        val scope = input as androidx.compose.animation.t<*>
        val fromRoute = (scope.a() as androidx.navigation.k).b.g
        val toRoute = (scope.c() as androidx.navigation.k).b.g
        val fromIndex = AppDestination.allDestinations.indexOfFirst  {  it.route == fromRoute  }
        val toIndex = AppDestination.allDestinations.indexOfFirst  {  it.route == toRoute  }
        val isNavigatingToHigherTab = toIndex > fromIndex
        return androidx.compose.animation.t.f(
          scope,
          when (`value`) {
            "NavigationBar" -> if (isNavigatingToHigherTab) 0 else 1
            else -> if (isNavigatingToHigherTab) 2 else 3
          }, androidx.compose.animation.core.d.q(300, 0, null, 6), 4
        )
      }
      2-> {
        val view = input as WebView
        return view.loadUrl(`value`)
      }
      else-> {
        val currentInput = input as String
        var refactoredInput = `value`
        // Either the input replaces the value when it is at least as long, or it is appended to it
        if (currentInput.isBlank()) {
          if (currentInput.length >= refactoredInput.length) {
            refactoredInput = currentInput
          }
        } else {
          refactoredInput = androidx.compose.foundation.text.selection.y.g(refactoredInput, currentInput)
        }
        return refactoredInput
      }
    }
  }
}
