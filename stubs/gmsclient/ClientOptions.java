/*
 * Stand-in for the Play services client settings handed to a service client (empty).
 */
package gmsclient;

public class ClientOptions {
}
