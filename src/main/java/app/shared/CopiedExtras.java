package app.shared;

/**
 * Starts from an empty map and copies every entry of the source; entries are copied by reference,
 * not cloned.
 */
public final class CopiedExtras
extends BaseExtras {
    public CopiedExtras(BaseExtras baseExtras) {
        super();
        map.putAll(baseExtras.map);
    }
}
