/*
 * Stand-in for the emoji2 font provider helper held by the metadata loader (empty).
 */
package fonthelper;

public class FontHelper {
}
