// Stands in for the Google Mobile Ads SDK: the value of a paid event.
package com.google.android.gms.ads;

public final class AdValue {
}
