/*
 * Stand-in for play-services-basement's internal connection info (zzb): a bundle and the features
 * it lists.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.Feature;

public final class zzb {
    public final Bundle bundle;
    public final Feature[] features;

    public zzb(final Bundle bundle, final Feature[] features) {
        this.bundle = bundle;
        this.features = features;
    }
}
