/*
 * A single no-argument injection call for the privacy dialog fragment.
 */
package unnamed;

/**
 * Injector for PrivacyDialogFragment, which has no injected fields: the call takes no target.
 */
public interface PrivacyDialogFragmentComponent {
    void injectPrivacyDialogFragment();
}
