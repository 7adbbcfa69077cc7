// Stands in for the Google Mobile Ads SDK: a load error (never raised here).
package com.google.android.gms.ads;

public final class LoadAdError {
}
