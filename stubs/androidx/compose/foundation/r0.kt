// Stand-in for Compose foundation's MutatePriority (short name r0): who may interrupt a scroll.
package androidx.compose.foundation

enum class r0 { Default, UserInput, PreventUserInput }
