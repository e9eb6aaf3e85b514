package w8;

/**
 * An entry point of the component graph with no members of its own.
 */
public interface a_2 {}
