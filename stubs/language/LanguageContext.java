// Stand-in for the push SDK's language context under the name the merged factory class imports;
// it is only held.
package language;

public final class LanguageContext {
}
