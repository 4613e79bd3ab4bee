package unnamed;

/** The kinds of in-app links. */
public enum ResultType {
    ACTIONGROUP
}
