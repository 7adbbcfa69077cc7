// Stands in for the Google Mobile Ads SDK: its mediation adapter factory (no adapters).
package adsinternal;

public final class AdapterFactory {
}
