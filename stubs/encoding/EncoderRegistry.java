// Stand-in for the Firebase encoders' data encoder under the name the merged callback class
// imports.
package encoding;

public interface EncoderRegistry {
}
