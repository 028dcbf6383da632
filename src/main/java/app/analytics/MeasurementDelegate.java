/*
 * Adapts an existing zzee instance to the zzie interface. Every override passes its arguments
 * straight to one method of the held delegate and returns that method's result, with no checks,
 * conversion or state of its own. The interface method names do not line up with the delegate's,
 * so each override names its own target; for example zzg calls zzh and zzh calls zzl. Any change
 * must keep these pairings exactly as written.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzie;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzie {
    /**
     * Set once in the constructor and never replaced. Each forwarded call reads it, so a null
     * source would only fail on the first call, with a NullPointerException.
     */
    public final zzee delegate;

    public MeasurementDelegate(zzee source) {
        this.delegate = source;
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final Object zzg(int i) {
        // The index passes through unchanged, and the delegate's zzh, not its zzg, answers it.
        return this.delegate.zzh(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final List zzm(@Nullable String str, @Nullable String str2) {
        // Both nullable strings go on as they are, nulls included, and the delegate's List is
        // returned without being copied here.
        return this.delegate.zzp(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final Map zzo(@Nullable String str, @Nullable String str2, boolean z2) {
        // Like zzm, but with the extra boolean, and answered by zzq, which returns a Map instead
        // of a List.
        return this.delegate.zzq(str, str2, z2);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzp(String str) {
        this.delegate.zzu(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzq(String str, @Nullable String str2, @Nullable Bundle bundle) {
        this.delegate.zzv(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzr(String str) {
        this.delegate.zzw(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzy(str, str2, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        // Same arguments as zzs plus the long j, which are sent to zzz rather than zzy.
        this.delegate.zzz(str, str2, bundle, j);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzu(zzgz listener) {
        // zzu and zzx both take a zzgz but reach different delegate methods, zzB here and zzO
        // below, so the two must not be swapped.
        this.delegate.zzB(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzw(zzgy handler) {
        this.delegate.zzJ(handler);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzx(zzgz listener) {
        this.delegate.zzO(listener);
    }
}
