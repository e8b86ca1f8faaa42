// Stand-in for the measurement script engine's break/return marker under the name the merged
// holder class imports.
package app.script;

public class BreakSignal extends Value {
}
