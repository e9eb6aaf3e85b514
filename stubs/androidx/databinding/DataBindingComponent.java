// Stand-in for the androidx data-binding runtime, which no reachable registry serves.
package androidx.databinding;

/**
 * The per-binding adapter component. The app declares no instance binding adapters, so it has no
 * members; DataBindingUtil's default component is null.
 */
public interface DataBindingComponent {
}
