// Stand-in for the transport backend's batched log request under the name the merged callback
// class imports; it is only passed to the encoder.
package upload;

public final class EventBatch {
}
