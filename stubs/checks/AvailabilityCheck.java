// Stand-in for a Play services availability callback under the name the merged factory class
// imports: only the method it implements.
package checks;

public interface AvailabilityCheck {
    boolean isAvailable();
}
