// Stand-in for the messaging client's token call under the name the merged factory class imports;
// it is only held.
package messaging;

public final class TokenRpc {
}
