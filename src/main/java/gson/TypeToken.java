/*
 * Captures a generic type at runtime, either from a subclass's type argument or from a Type passed
 * in. It canonicalizes that type so tokens for equal types compare equal and hash alike.
 */
package gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final int hashCode;
    public final Class<? super T> rawType;
    public final Type type;

    public TypeToken() {
        // A plain Class here carries no type argument, so construction stops instead of reading
        // one.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            // This is thrown for a direct new TypeToken() and for a class two levels down, such as
            // B extends A extends TypeToken<String>, because B's generic superclass is the plain
            // class A.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        // Only the first type argument is read. For new TypeToken<List<String>>(){} it is
        // List<String>, and getRawType gives List.
        Type parameterType = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.type = parameterType;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(parameterType);
        // type is final, so this hash cached at construction never goes stale.
        this.hashCode = this.type.hashCode();
    }

    public TypeToken(Type type) {
        // Fails fast on a null type.
        type.getClass();
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    /**
     * The comparison is structural, so two tokens built separately for List<String> are equal.
     */
    public final boolean equals(Object obj) {
        // Equality looks only at type; rawType and hashCode are both derived from it.
        return obj instanceof TypeToken && $Gson$Types.equals(this.type,
                ((TypeToken) obj).type);
    }

    public final int hashCode() {
        return this.hashCode;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
