package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a

/**
 * Starts a fragment transaction on a fragment manager. Callers pass the manager twice (the one the
 * transaction runs on and the one that owns it); both are the same manager here.
 */
object FragmentTransactions {
    /**
     * Only manager reaches the transaction, so passing a different owner changes nothing.
     */
    @JvmStatic
    fun newTransaction(manager: FragmentManager, owner: FragmentManager): a = a(manager)
}
