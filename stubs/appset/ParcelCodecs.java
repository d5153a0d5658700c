/*
 * Stand-in for the library's parcel helper class; AppSetCallbackStub only reads its marker.
 */
package appset;

final class ParcelCodecs {
    static int marker;
}
