package unnamed;

/** Loads a page again, as its screen's refresh asks. */
public interface ReloadCallback {
    void reload();
}
