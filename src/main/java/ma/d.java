package ma;

/**
 * An entry point of the component graph with no members of its own.
 */
public interface d {}
