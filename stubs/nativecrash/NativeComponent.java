// Stand-in for the crash reporter's native component under the name the merged callback class
// imports; it is only held.
package nativecrash;

public interface NativeComponent {
}
