// Stand-in for Google Play services measurement's internal measurement client (it keeps what it is given in memory and sends nothing), which no registry serves; only
// the members app/analytics/MeasurementDelegate calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzee {
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<zzgz> listeners = new ArrayList<>();
    private final List<String> adUnits = new ArrayList<>();
    private zzgy interceptor;
    private Bundle consent;

    /** How many user properties one origin may set. */
    public int zza(String origin) {
        return 25;
    }

    /** A new id for an event bundle. */
    public long zzb() {
        return System.nanoTime();
    }

    public synchronized Object zzh(int type) {
        return type == 0 ? consent : null;
    }

    public String zzl() {
        return null;
    }

    public String zzm() {
        return null;
    }

    public String zzn() {
        return null;
    }

    public String zzo() {
        return null;
    }

    /** Conditional user properties: none are kept. */
    public List zzp(String name, String value) {
        return new ArrayList<>();
    }

    public synchronized Map zzq(String origin, String prefix, boolean internal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (prefix == null || entry.getKey().startsWith(prefix)) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    public synchronized void zzu(String adUnit) {
        adUnits.add(adUnit);
    }

    public synchronized void zzv(String name, String origin, Bundle params) {
        events.add(params);
    }

    public synchronized void zzw(String adUnit) {
        adUnits.remove(adUnit);
    }

    public synchronized void zzy(String origin, String name, Bundle params) {
        events.add(params);
    }

    public synchronized void zzz(String origin, String name, Bundle params, long timestamp) {
        events.add(params);
    }

    public synchronized void zzB(zzgz listener) {
        listeners.add(listener);
    }

    public synchronized void zzD(Bundle consent) {
        this.consent = consent;
    }

    public synchronized void zzJ(zzgy interceptor) {
        this.interceptor = interceptor;
    }

    public synchronized void zzO(zzgz listener) {
        listeners.remove(listener);
    }
}
