package va;

/**
 * Marks a class of this app's component graph as a Hilt component.
 */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {}
