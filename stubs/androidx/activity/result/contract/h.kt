// Part of the stand-in for androidx.activity's photo picker contract (ActivityResultContracts.PickVisualMedia)
// under the short names the lowered code uses.
package androidx.activity.result.contract

/** A visual media type (VisualMediaType). */
interface h
