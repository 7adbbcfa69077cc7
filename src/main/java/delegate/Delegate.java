package delegate;

// What SdkVersionProvider hands out for the device's SDK level.
public interface Delegate {
}
