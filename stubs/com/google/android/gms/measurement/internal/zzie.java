// Stand-in for Google Play services measurement's internal measurement interface, which no registry serves; only
// the members app/analytics/MeasurementDelegate calls.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzie {
    int zza(String origin);

    long zzb();

    Object zzg(int type);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String name, String value);

    Map zzo(String origin, String prefix, boolean internal);

    void zzp(String adUnit);

    void zzq(String name, String origin, Bundle params);

    void zzr(String adUnit);

    void zzs(String origin, String name, Bundle params);

    void zzt(String origin, String name, Bundle params, long timestamp);

    void zzu(zzgz listener);

    void zzv(Bundle consent);

    void zzw(zzgy interceptor);

    void zzx(zzgz listener);
}
