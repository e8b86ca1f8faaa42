// Stand-in for the image loader's Options under the name the merged factory class imports; it is
// only passed through.
package load;

public final class Options {
}
