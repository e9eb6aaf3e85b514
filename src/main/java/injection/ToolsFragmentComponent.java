package injection;

/**
 * Injector interface for ToolsFragment; it declares no members.
 */
public interface ToolsFragmentComponent {}
