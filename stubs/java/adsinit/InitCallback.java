// Stands in for the Google Mobile Ads SDK: the listener told when initialization ends.
package adsinit;

public final class InitCallback {
    public final AdsSettingManager manager;

    public InitCallback(AdsSettingManager manager) {
        this.manager = manager;
    }
}
