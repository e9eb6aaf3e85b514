package n8;

/**
 * An entry point of the component graph with no members of its own.
 */
public interface e_2 {}
