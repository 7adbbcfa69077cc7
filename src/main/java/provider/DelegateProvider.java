/*
 * Subclasses choose which Delegate implementation createDelegate returns.
 */
package provider;

import delegate.Delegate;

public abstract class DelegateProvider {
    public abstract Delegate createDelegate();
}
