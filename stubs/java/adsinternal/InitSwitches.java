// Stands in for the Google Mobile Ads SDK: its initialization switches (both off, so initialization runs on the calling thread).
package adsinternal;

public final class InitSwitches {
    public static final InitSwitches onBackground = new InitSwitches();
    public static final InitSwitches onExecutor = new InitSwitches();

    public Boolean value() {
        return false;
    }
}
