/*
 * One call injects a LoginActivity's dependencies into the instance passed in.
 */
package unnamed;

import com.velmevio.mapvrui2.ui.LoginActivity;

/**
 * Injector for LoginActivity: the component that Hilt_LoginActivity looks up implements it.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity target);
}
