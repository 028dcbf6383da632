// Stand-in for Google Play services measurement's internal event interceptor, which no registry serves; only
// the members app/analytics/MeasurementDelegate calls.
package com.google.android.gms.measurement.internal;

public interface zzgy {}
