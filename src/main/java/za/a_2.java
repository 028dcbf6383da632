package za;

import db.b_2;
import db.c_2;

public class a_2 extends ya.a_2 {
    @Override
    public final c_2 b() {
        if (a_3.a != null && a_3.a.intValue() < 24) {
            return new b_2();
        }
        return new eb.a_2();
    }

    public static final class a_3 {
        public static final Integer a;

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
            // Zero or negative values also become null. Null selects eb.a_2, just as 24 and above
            // do.
            a = num == null ? null : (num.intValue() <= 0 ? false : true) ? num : null;
        }

    }
}
