package state;

/**
 * The saved state with no super state; SavedStateBase.emptyState is the one instance.
 */
public final class EmptySavedState extends SavedStateBase {
}
