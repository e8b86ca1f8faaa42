// Stand-in for the image loader's Resource under the name the merged factory class imports; it is
// only passed through.
package engine;

public interface Resource<Z> {
}
