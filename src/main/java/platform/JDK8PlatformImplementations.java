/*
 * Supplies Kotlin's default Random. Below Android API 24 it returns a fallback thread-local
 * generator; otherwise, and off Android, it returns the platform one.
 */
package platform;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class JDK8PlatformImplementations extends JDK7PlatformImplementations {
    @Override
    public final Random defaultPlatformRandom() {
        // For example, sdkVersion 23 returns the fallback, while 24 or null returns
        // PlatformThreadLocalRandom.
        if (ReflectSdkVersion.sdkVersion != null && ReflectSdkVersion.sdkVersion.intValue() < 24) {
            return new FallbackThreadLocalRandom();
        }
        return new PlatformThreadLocalRandom();
    }

    public static final class ReflectSdkVersion {
        /**
         * Computed once when the nested class first loads, so the reflection runs once per
         * process.
         */
        public static final Integer sdkVersion;

        static {
            Integer num;
            try {
                // Read by reflection, so a missing Build class gives null instead of failing to
                // load.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable ignored) {
                num = null;
            }
            // Zero or negative values also become null. Null selects PlatformThreadLocalRandom, just
            // as 24 and above do.
            sdkVersion = num == null ? null : (num.intValue() <= 0 ? false : true) ? num : null;
        }

    }
}
