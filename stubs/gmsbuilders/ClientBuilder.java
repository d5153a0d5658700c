/*
 * Stand-in for the Play services client builder that an Api is made with (empty).
 */
package gmsbuilders;

public class ClientBuilder {
}
