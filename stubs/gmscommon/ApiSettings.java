/*
 * Stand-in for the Play services client settings handed to an API client (empty).
 */
package gmscommon;

public class ApiSettings {
}
