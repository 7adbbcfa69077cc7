package delegate;

// The delegate below SDK 24.
public class LegacyDelegate implements Delegate {
}
