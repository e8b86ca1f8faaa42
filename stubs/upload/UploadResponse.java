// Stand-in for the transport backend's log response under the name the merged callback class
// imports: only the wait it reads.
package upload;

public final class UploadResponse {
    public final long waitMillis;

    public UploadResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
