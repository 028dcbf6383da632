package gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final int c;
    public final Class<? super T> a;
    public final Type b;

    public TypeToken() {
        // A plain Class here carries no type argument, so construction stops instead of reading
        // one.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        Type parameterType = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.b = parameterType;
        this.a = (Class<? super T>) $Gson$Types.getRawType(parameterType);
        // b is final, so this hash cached at construction never goes stale.
        this.c = this.b.hashCode();
    }

    public TypeToken(Type type) {
        // Fails fast on a null type.
        type.getClass();
        this.b = $Gson$Types.canonicalize(type);
        this.a = (Class<? super T>) $Gson$Types.getRawType(this.b);
        this.c = this.b.hashCode();
    }

    public final boolean equals(Object obj) {
        // Equality looks only at b; a and c are both derived from it.
        return obj instanceof TypeToken && $Gson$Types.equals(this.b,
                ((TypeToken) obj).b);
    }

    public final int hashCode() {
        return this.c;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.b);
    }
}
