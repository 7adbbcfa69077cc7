package platformdelegate;

import delegate.Delegate;

// The delegate from SDK 24.
public class PlatformDelegate implements Delegate {
}
